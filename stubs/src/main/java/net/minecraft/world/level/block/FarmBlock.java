// Stand-in for Minecraft 1.20.1's FarmBlock: farmland whose moisture follows nearby water and rain.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class FarmBlock extends Block {
    public static final IntegerProperty f_53243_ = BlockStateProperties.f_61423_;

    public FarmBlock(Properties properties) {
        super(properties);
        m_49959_(f_49792_.m_61090_().m_61124_(f_53243_, 0));
    }

    @Override
    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
        BlockState above = level.m_8055_(pos.m_7494_());
        return !(above.m_60734_().f_60439_.hasCollision && above.m_60734_().f_60439_.canOcclude);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        return !m_49966_().m_60710_(context.m_43725_(), context.m_8083_()) ? Blocks.f_50493_.m_49966_() : super.m_5573_(context);
    }

    @Override
    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        if (!state.m_60710_(level, pos)) m_278351_(null, state, level, pos);
    }

    @Override
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        int moisture = state.m_61143_(f_53243_);
        if (!isNearWater(level, pos) && !level.m_46758_(pos.m_7494_())) {
            if (moisture > 0) level.m_7731_(pos, state.m_61124_(f_53243_, moisture - 1), 2);
            else if (!(level.m_8055_(pos.m_7494_()).m_60734_() instanceof BushBlock)) m_278351_(null, state, level, pos);
        } else if (moisture < 7) {
            level.m_7731_(pos, state.m_61124_(f_53243_, 7), 2);
        }
    }

    /**
     * Forge also counts a farmland water ticket as nearby water, whereas this stub checks only for
     * water fluid within 4 blocks across and 1 block up.
     */
    private static boolean isNearWater(LevelReader level, BlockPos pos) {
        for (int dx = -4; dx <= 4; dx++)
            for (int dy = 0; dy <= 1; dy++)
                for (int dz = -4; dz <= 4; dz++)
                    if (level.m_6425_(pos.m_7918_(dx, dy, dz)).m_205070_(FluidTags.f_13131_)) return true;
        return false;
    }

    /**
     * Here the entity is unused and no game event is emitted, unlike Minecraft's version.
     */
    public static void m_278351_(Entity entity, BlockState state, Level level, BlockPos pos) {
        level.m_46597_(pos, m_49897_(state, Blocks.f_50493_.m_49966_(), level, pos));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { builder.m_61104_(f_53243_); }
}
