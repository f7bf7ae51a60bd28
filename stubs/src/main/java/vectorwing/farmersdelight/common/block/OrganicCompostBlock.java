// Stand-in for Farmer's Delight's OrganicCompostBlock: COMPOSTING 0..7 advances on random ticks, then becomes rich soil.
package vectorwing.farmersdelight.common.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import vectorwing.farmersdelight.common.registry.ModBlocks;

public class OrganicCompostBlock extends Block {
    public static final IntegerProperty COMPOSTING = IntegerProperty.m_61631_("composting", 0, 7);

    public OrganicCompostBlock(Properties properties) {
        super(properties);
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(COMPOSTING, 0));
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { builder.m_61104_(COMPOSTING); }

    public boolean m_6724_(BlockState state) { return true; }

    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // Farmer's Delight makes this chance depend on nearby blocks such as compost activators,
        // but this stub uses a flat 10% per random tick whatever surrounds the block.
        if (random.m_188501_() > 0.1F) return;
        int c = state.m_61143_(COMPOSTING);
        level.m_7731_(pos, c == 7 ? ModBlocks.RICH_SOIL.get().m_49966_() : state.m_61124_(COMPOSTING, c + 1), 3);
    }
}
