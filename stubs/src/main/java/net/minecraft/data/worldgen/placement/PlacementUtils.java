// Stand-in for Minecraft 1.20.1's PlacementUtils: the heightmap placement constant.
package net.minecraft.data.worldgen.placement;

import net.minecraft.world.level.levelgen.placement.PlacementModifier;

public class PlacementUtils {
    public static final PlacementModifier f_195352_ = new PlacementModifier() {};
}
