// Stand-in for Minecraft 1.20.1's BlobFoliagePlacer.
package net.minecraft.world.level.levelgen.feature.foliageplacers;

import net.minecraft.util.valueproviders.IntProvider;

public class BlobFoliagePlacer extends FoliagePlacer {
    public BlobFoliagePlacer(IntProvider radius, IntProvider offset, int height) { super(radius, offset, height); }
}
