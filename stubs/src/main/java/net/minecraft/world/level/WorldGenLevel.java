// Stand-in for Minecraft 1.20.1's WorldGenLevel: the level features are placed into.
package net.minecraft.world.level;

public interface WorldGenLevel extends LevelAccessor {
}
