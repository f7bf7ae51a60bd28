// Stand-in for Minecraft 1.20.1's LevelReader (with Forge's isAreaLoaded; every area is loaded here).
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;

public interface LevelReader extends BlockGetter {
    default boolean isAreaLoaded(BlockPos center, int range) { return true; }
}
