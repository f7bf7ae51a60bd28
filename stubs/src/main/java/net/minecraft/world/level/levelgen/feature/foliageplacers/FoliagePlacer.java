// Stand-in for Minecraft 1.20.1's FoliagePlacer: radius, offset and height of the leaf blob.
package net.minecraft.world.level.levelgen.feature.foliageplacers;

import net.minecraft.util.valueproviders.IntProvider;

public abstract class FoliagePlacer {
    public final IntProvider f_68519_;
    public final IntProvider f_68520_;
    public final int height;

    protected FoliagePlacer(IntProvider radius, IntProvider offset, int height) { this.f_68519_ = radius; this.f_68520_ = offset; this.height = height; }
}
