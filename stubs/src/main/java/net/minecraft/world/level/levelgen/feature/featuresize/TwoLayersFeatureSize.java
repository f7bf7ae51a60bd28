// Stand-in for Minecraft 1.20.1's TwoLayersFeatureSize: limit and lower/upper sizes.
package net.minecraft.world.level.levelgen.feature.featuresize;

import java.util.OptionalInt;

public class TwoLayersFeatureSize extends FeatureSize {
    public final int limit, lowerSize, upperSize;

    public TwoLayersFeatureSize(int limit, int lowerSize, int upperSize) { this(limit, lowerSize, upperSize, OptionalInt.empty()); }

    public TwoLayersFeatureSize(int limit, int lowerSize, int upperSize, OptionalInt minClippedHeight) {
        // FeatureSize in this stub drops minClippedHeight, unlike Minecraft, which keeps it.
        super(minClippedHeight); this.limit = limit; this.lowerSize = lowerSize; this.upperSize = upperSize;
    }
}
