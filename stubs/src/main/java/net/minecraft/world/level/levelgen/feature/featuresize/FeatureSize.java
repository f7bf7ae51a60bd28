// Stand-in for Minecraft 1.20.1's FeatureSize: the space a tree needs (not checked).
package net.minecraft.world.level.levelgen.feature.featuresize;

import java.util.OptionalInt;

public abstract class FeatureSize {
    protected FeatureSize(OptionalInt minClippedHeight) { }
}
