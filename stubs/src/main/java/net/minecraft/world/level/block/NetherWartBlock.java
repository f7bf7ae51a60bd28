// Stand-in for Minecraft 1.20.1's NetherWartBlock: age 0..3, grows on 1 in 10 random ticks.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraftforge.common.ForgeHooks;

/**
 * Unlike the game's class, this stub has no override that limits planting to soul sand.
 */
public class NetherWartBlock extends BushBlock {
    public static final IntegerProperty f_54967_ = BlockStateProperties.f_61407_;

    public NetherWartBlock(Properties properties) { super(properties); }

    @Override
    public boolean m_6724_(BlockState state) { return state.m_61143_(f_54967_) < 3; }

    @Override
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        int age = state.m_61143_(f_54967_);
        if (age < 3 && ForgeHooks.onCropsGrowPre(level, pos, state, random.m_188503_(10) == 0)) {
            level.m_7731_(pos, state.m_61124_(f_54967_, age + 1), 2);
            ForgeHooks.onCropsGrowPost(level, pos, state);
        }
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { builder.m_61104_(f_54967_); }
}
