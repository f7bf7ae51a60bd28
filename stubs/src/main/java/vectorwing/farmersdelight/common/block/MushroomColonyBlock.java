// Stand-in for Farmer's Delight's MushroomColonyBlock: COLONY_AGE 0..3, grown by bone meal.
package vectorwing.farmersdelight.common.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

/**
 * Farmer's Delight's colony is also aged by random ticks under the right conditions; this stub has
 * no random tick, so only bone meal advances its age.
 */
public class MushroomColonyBlock extends Block implements BonemealableBlock {
    public static final IntegerProperty COLONY_AGE = IntegerProperty.m_61631_("age", 0, 3);

    public MushroomColonyBlock(Properties properties) {
        super(properties);
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(COLONY_AGE, 0));
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { builder.m_61104_(COLONY_AGE); }

    public boolean m_7370_(LevelReader level, BlockPos pos, BlockState state, boolean isClient) { return state.m_61143_(COLONY_AGE) < 3; }

    public void m_214148_(ServerLevel level, RandomSource random, BlockPos pos, BlockState state) {
        level.m_7731_(pos, state.m_61124_(COLONY_AGE, Math.min(3, state.m_61143_(COLONY_AGE) + 1)), 2);
    }
}
