/*
 * Defines resource keys for four configured features and binds each key to a feature plus its
 * configuration in bootstrap. Three tree variants share one astral log provider and one weighted
 * leaf provider, and a fourth entry places ore. The keys are created when the class loads but only
 * gain values once bootstrap runs through the data-generation context. The tree helpers return
 * unfinished builders, and bootstrap finishes each one with m_68251_.
 */
package synoto.enigmatic.delicacy.registries;

import java.util.OptionalInt;

import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.random.SimpleWeightedRandomList;
import net.minecraft.util.valueproviders.ConstantInt;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.OreConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;
import net.minecraft.world.level.levelgen.feature.featuresize.TwoLayersFeatureSize;
import net.minecraft.world.level.levelgen.feature.foliageplacers.BlobFoliagePlacer;
import net.minecraft.world.level.levelgen.feature.foliageplacers.FancyFoliagePlacer;
import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;
import net.minecraft.world.level.levelgen.feature.stateproviders.WeightedStateProvider;
import net.minecraft.world.level.levelgen.feature.trunkplacers.FancyTrunkPlacer;
import net.minecraft.world.level.levelgen.feature.trunkplacers.StraightTrunkPlacer;
import net.minecraft.world.level.levelgen.structure.templatesystem.BlockMatchTest;
import net.minecraft.world.level.levelgen.structure.templatesystem.RuleTest;

public class EnigmaticDelightConfiguredFeatures {
    public static final ResourceKey<ConfiguredFeature<?, ?>> ETHERIUM_ORE = registerKey("etherium_ore");
    public static final ResourceKey<ConfiguredFeature<?, ?>> ASTRAL_TREE = registerKey("astral_tree");
    public static final ResourceKey<ConfiguredFeature<?, ?>> ASTRAL_SMALL_TREE = registerKey("astral_small_tree");
    public static final ResourceKey<ConfiguredFeature<?, ?>> ASTRAL_FANCY_TREE = registerKey("astral_fancy_tree");

    /**
     * All three trees share this provider; the weights 1 and 11 make about one leaf block in
     * twelve the blossoming variant.
     */
    private static final BlockStateProvider RANDOM_ASTRAL_LEAVES = new WeightedStateProvider(new SimpleWeightedRandomList.Builder<BlockState>()
            .m_146271_(EnigmaticDelightBlocks.BLOSSOMING_ASTRAL_LEAVES.m_49966_(), 1)
            .m_146271_(EnigmaticDelightBlocks.ASTRAL_LEAVES.m_49966_(), 11));

    public static void bootstrap(BootstapContext<ConfiguredFeature<?, ?>> context) {
        register(context, ASTRAL_TREE, Feature.f_65760_, createFloweringOak().m_68251_());
        register(context, ASTRAL_SMALL_TREE, Feature.f_65760_, createSmallFloweringOak().m_68251_());
        register(context, ASTRAL_FANCY_TREE, Feature.f_65760_, createFancyFloweringOak().m_68251_());

        // BlockMatchTest matches a single block, so the ore only replaces positions that hold
        // Blocks.f_50259_; the final 3 is the OreConfiguration vein size.
        RuleTest endStoneReplace = new BlockMatchTest(Blocks.f_50259_);
        register(context, ETHERIUM_ORE, Feature.f_65731_, new OreConfiguration(endStoneReplace, EnigmaticDelightBlocks.ETHERIUM_ORE.m_49966_(), 3));
    }

    /**
     * Every key lives in the configured-feature registry under the enigmaticdelicacy namespace, so
     * the name astral_tree becomes enigmaticdelicacy:astral_tree.
     */
    private static ResourceKey<ConfiguredFeature<?, ?>> registerKey(String name) {
        return ResourceKey.m_135785_(Registries.f_256911_, new ResourceLocation("enigmaticdelicacy", name));
    }

    /**
     * The generic bounds tie the feature to its configuration type, so pairing a feature with a
     * configuration of the wrong type fails at compile time rather than during world generation.
     */
    private static <FC extends FeatureConfiguration, F extends Feature<FC>> void register(BootstapContext<ConfiguredFeature<?, ?>> context,
                                                                                         ResourceKey<ConfiguredFeature<?, ?>> key, F feature, FC configuration) {
        context.m_255272_(key, new ConfiguredFeature<>(feature, configuration));
    }

    /**
     * Trunk height is 5 plus up to 3 from the first random term, so trunks are 5 to 8 blocks tall;
     * the foliage blobs use radius 2, offset 0 and height 3.
     */
    private static TreeConfiguration.TreeConfigurationBuilder createFloweringOak() {
        return new TreeConfiguration.TreeConfigurationBuilder(BlockStateProvider.m_191382_(EnigmaticDelightBlocks.ASTRAL_LOG), new StraightTrunkPlacer(5, 3, 0), RANDOM_ASTRAL_LEAVES, new BlobFoliagePlacer(ConstantInt.m_146483_(2), ConstantInt.m_146483_(0), 3), new TwoLayersFeatureSize(1, 0, 1)).m_68244_();
    }

    /**
     * Smaller variant: the trunk is 2 plus up to 1, so 2 to 3 blocks tall, and the foliage height
     * is 1; the radius and feature size match the regular tree.
     */
    private static TreeConfiguration.TreeConfigurationBuilder createSmallFloweringOak() {
        return new TreeConfiguration.TreeConfigurationBuilder(BlockStateProvider.m_191382_(EnigmaticDelightBlocks.ASTRAL_LOG), new StraightTrunkPlacer(2, 1, 0), RANDOM_ASTRAL_LEAVES, new BlobFoliagePlacer(ConstantInt.m_146483_(2), ConstantInt.m_146483_(0), 1), new TwoLayersFeatureSize(1, 0, 1)).m_68244_();
    }

    /**
     * The fancy trunk is 3 plus up to 10, so 3 to 13 blocks tall; the foliage uses radius 2,
     * offset 4 and height 4, and the feature size has zero limit and layer sizes with a minimum
     * clipped height of 4.
     */
    private static TreeConfiguration.TreeConfigurationBuilder createFancyFloweringOak() {
        return new TreeConfiguration.TreeConfigurationBuilder(BlockStateProvider.m_191382_(EnigmaticDelightBlocks.ASTRAL_LOG), new FancyTrunkPlacer(3, 10, 0), RANDOM_ASTRAL_LEAVES, new FancyFoliagePlacer(ConstantInt.m_146483_(2), ConstantInt.m_146483_(4), 4), new TwoLayersFeatureSize(0, 0, 0, OptionalInt.of(4))).m_68244_();
    }
}
