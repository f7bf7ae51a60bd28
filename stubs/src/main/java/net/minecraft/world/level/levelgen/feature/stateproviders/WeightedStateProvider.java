// Stand-in for Minecraft 1.20.1's WeightedStateProvider: picks a state by weight.
package net.minecraft.world.level.levelgen.feature.stateproviders;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.util.random.SimpleWeightedRandomList;
import net.minecraft.world.level.block.state.BlockState;

public class WeightedStateProvider extends BlockStateProvider {
    private final SimpleWeightedRandomList<BlockState> weightedList;

    public WeightedStateProvider(SimpleWeightedRandomList.Builder<BlockState> builder) { this.weightedList = builder.m_146270_(); }

    /**
     * An empty list throws NoSuchElementException in this stub, unlike Minecraft, which throws
     * IllegalStateException.
     */
    @Override
    public BlockState m_213972_(RandomSource random, BlockPos pos) { return weightedList.m_216820_(random).orElseThrow(); }
}
