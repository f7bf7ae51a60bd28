// Stand-in for Minecraft 1.20.1's ChunkGenerator: passed through to feature placement; no terrain.
package net.minecraft.world.level.chunk;

public class ChunkGenerator {
}
