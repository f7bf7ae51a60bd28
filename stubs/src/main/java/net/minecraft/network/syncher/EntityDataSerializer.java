// Stand-in for Minecraft 1.20.1's EntityDataSerializer: names the value type of a synced entity field.
package net.minecraft.network.syncher;

public interface EntityDataSerializer<T> {
}
