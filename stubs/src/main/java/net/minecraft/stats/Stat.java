// Stand-in for Minecraft 1.20.1's Stat: a statistic key of a stat type.
package net.minecraft.stats;

public class Stat<T> {
    private final StatType<T> type;

    Stat(StatType<T> type, T value) { this.type = type; }
}
