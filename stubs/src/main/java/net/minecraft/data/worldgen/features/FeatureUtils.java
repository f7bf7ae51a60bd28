// Stand-in for Minecraft 1.20.1's FeatureUtils: a simple patch (96 tries, spread 7/3) of a feature placed on air.
package net.minecraft.data.worldgen.features;

import java.util.List;
import net.minecraft.core.Holder;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.RandomPatchConfiguration;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

public class FeatureUtils {
    public static <FC extends FeatureConfiguration, F extends Feature<FC>> RandomPatchConfiguration m_206473_(F feature, FC config) {
        // The placed feature carries no placement modifiers in this stub, whereas Minecraft adds
        // an only-in-air filter.
        return new RandomPatchConfiguration(96, 7, 3, new Holder.Reference<>(null, new PlacedFeature(new Holder.Reference<>(null, new ConfiguredFeature<>(feature, config)), List.of())));
    }
}
