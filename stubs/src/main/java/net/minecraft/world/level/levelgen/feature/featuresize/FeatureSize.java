// Stand-in for Minecraft 1.20.1's FeatureSize: the space a tree needs (kept, not checked).
package net.minecraft.world.level.levelgen.feature.featuresize;

import java.util.OptionalInt;

public abstract class FeatureSize {
    public final OptionalInt f_68282_;

    protected FeatureSize(OptionalInt minClippedHeight) { this.f_68282_ = minClippedHeight; }
}
