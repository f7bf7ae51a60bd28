/*
 * Registers world-generation data for a patch of wild enchanted berry bushes as two entries: a
 * configured feature and a placed feature. configBootstrap stores the configured feature, which
 * wraps a simple block configuration for WILD_ENCHANTED_BERRY_BUSH. placeBootstrap then stores the
 * placed feature, which looks up that configured feature by its key and adds a chain of placement
 * modifiers. The placed entry holds only a reference to the configured key, so the configured
 * entry has to exist for that reference to resolve.
 */
package synoto.enigmatic.delicacy.contents.world;

import synoto.enigmatic.delicacy.registries.EnigmaticDelightBlocks;

import java.util.List;

import net.minecraft.core.HolderGetter;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstapContext;
import net.minecraft.data.worldgen.features.FeatureUtils;
import net.minecraft.data.worldgen.placement.PlacementUtils;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BiomeTags;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.SimpleBlockConfiguration;
import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;
import net.minecraft.world.level.levelgen.placement.BiomeFilter;
import net.minecraft.world.level.levelgen.placement.InSquarePlacement;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraft.world.level.levelgen.placement.PlacementModifier;
import net.minecraft.world.level.levelgen.placement.RarityFilter;

import vectorwing.farmersdelight.common.world.filter.BiomeTagFilter;

public class WildCropGeneration {
    /**
     * Both keys use the path "patch_wild_enchanted". They live in different registries, given by
     * their types, so the names do not clash. placeBootstrap links the placed entry back to this
     * key.
     */
    public static final ResourceKey<ConfiguredFeature<?, ?>> FEATURE_PATCH_WILD_ENCHANTED = ResourceKey.m_135785_(Registries.f_256911_, new ResourceLocation("enigmaticdelicacy", "patch_wild_enchanted"));

    public static final ResourceKey<PlacedFeature> PATCH_WILD_ENCHANTED = ResourceKey.m_135785_(Registries.f_256988_, new ResourceLocation("enigmaticdelicacy", "patch_wild_enchanted"));

    public static void configBootstrap(BootstapContext<ConfiguredFeature<?, ?>> context) {
        // The bush block is read from its holder field when this bootstrap runs. That field stays
        // null until block registration has filled it, so this must run after the blocks are
        // registered.
        configRegister(context, FEATURE_PATCH_WILD_ENCHANTED, Feature.f_65763_, FeatureUtils.m_206473_(Feature.f_65741_, new SimpleBlockConfiguration(BlockStateProvider.m_191382_(EnigmaticDelightBlocks.WILD_ENCHANTED_BERRY_BUSH))));
    }

    public static void placeBootstrap(BootstapContext<PlacedFeature> context) {
        // The placed feature stores a holder for the configured feature instead of the object
        // itself. This getter supplies that holder by key.
        HolderGetter<ConfiguredFeature<?, ?>> holdergetter = context.m_255420_(Registries.f_256911_);

        // Modifiers run in list order, and each one can drop or move the candidate position. The
        // rarity filter with 100 comes first, and the biome checks come last.
        placeRegister(context, holdergetter, PATCH_WILD_ENCHANTED, FEATURE_PATCH_WILD_ENCHANTED, List.of(
                        RarityFilter.m_191900_(100), InSquarePlacement.m_191715_(),
                        PlacementUtils.f_195352_, BiomeFilter.m_191561_(),
                        BiomeTagFilter.biomeIsInTag(BiomeTags.f_215817_)
                )
        );
    }

    /**
     * The type parameters tie the feature to its own configuration type, so a feature paired with
     * a config of the wrong type will not compile.
     */
    private static <FC extends FeatureConfiguration, F extends Feature<FC>> void configRegister(BootstapContext<ConfiguredFeature<?, ?>> context, ResourceKey<ConfiguredFeature<?, ?>> pKey, F pFeature, FC pConfiguration) {
        context.m_255272_(pKey, new ConfiguredFeature<>(pFeature, pConfiguration));
    }

    private static void placeRegister(BootstapContext<PlacedFeature> context, HolderGetter<ConfiguredFeature<?, ?>> holderGetter,
                                      ResourceKey<PlacedFeature> pKey, ResourceKey<ConfiguredFeature<?, ?>> configuredFeature,
                                      List<PlacementModifier> pModifiers) {
        // List.copyOf stores an unmodifiable copy of the modifiers, and it throws if any element
        // is null.
        context.m_255272_(pKey, new PlacedFeature(holderGetter.m_255043_(configuredFeature), List.copyOf(pModifiers)));
    }
}
