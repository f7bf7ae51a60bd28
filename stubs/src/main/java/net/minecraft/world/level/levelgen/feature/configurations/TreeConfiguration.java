// Stand-in for Minecraft 1.20.1's TreeConfiguration and its builder: trunk/foliage providers and placers.
package net.minecraft.world.level.levelgen.feature.configurations;

import net.minecraft.world.level.levelgen.feature.featuresize.FeatureSize;
import net.minecraft.world.level.levelgen.feature.foliageplacers.FoliagePlacer;
import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;
import net.minecraft.world.level.levelgen.feature.trunkplacers.TrunkPlacer;

public class TreeConfiguration implements FeatureConfiguration {
    public final BlockStateProvider f_68185_;
    public final TrunkPlacer f_68187_;
    public final BlockStateProvider f_68188_;
    public final FoliagePlacer f_68190_;

    protected TreeConfiguration(TreeConfigurationBuilder b) {
        f_68185_ = b.trunk; f_68187_ = b.trunkPlacer; f_68188_ = b.foliage; f_68190_ = b.foliagePlacer;
    }

    public static class TreeConfigurationBuilder {
        private final BlockStateProvider trunk, foliage;
        private final TrunkPlacer trunkPlacer;
        private final FoliagePlacer foliagePlacer;
        private boolean ignoreVines;

        /**
         * The FeatureSize argument is dropped here, whereas the game keeps it in the built
         * configuration as the minimum size the tree needs.
         */
        public TreeConfigurationBuilder(BlockStateProvider trunk, TrunkPlacer trunkPlacer, BlockStateProvider foliage, FoliagePlacer foliagePlacer, FeatureSize size) {
            this.trunk = trunk; this.trunkPlacer = trunkPlacer; this.foliage = foliage; this.foliagePlacer = foliagePlacer;
        }

        public TreeConfigurationBuilder m_68244_() { ignoreVines = true; return this; }

        public TreeConfiguration m_68251_() { return new TreeConfiguration(this); }
    }
}
