// Stand-in for Minecraft 1.20.1's Biome: only used as a tag type.
package net.minecraft.world.level.biome;

public final class Biome {
}
