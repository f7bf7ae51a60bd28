// Stand-in for Minecraft 1.20.1's CropBlock: ages on random ticks (light, soil) and by bone meal.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.common.PlantType;

public class CropBlock extends BushBlock implements BonemealableBlock {
    public static final IntegerProperty f_52244_ = BlockStateProperties.f_61409_;

    public CropBlock(Properties properties) {
        super(properties);
        m_49959_(f_49792_.m_61090_().m_61124_(m_7959_(), 0));
    }

    @Override
    protected boolean m_6266_(BlockState state, BlockGetter level, BlockPos pos) { return state.m_60713_(Blocks.f_50093_); }

    public IntegerProperty m_7959_() { return f_52244_; }

    public int m_7419_() { return 7; }

    public int m_52305_(BlockState state) { return state.m_61143_(m_7959_()); }

    public BlockState m_52289_(int age) { return m_49966_().m_61124_(m_7959_(), age); }

    public final boolean m_52307_(BlockState state) { return m_52305_(state) >= m_7419_(); }

    @Override
    public boolean m_6724_(BlockState state) { return !m_52307_(state); }

    @Override
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        if (!level.isAreaLoaded(pos, 1) || level.m_45524_(pos, 0) < 9) return;
        int age = m_52305_(state);
        if (age < m_7419_()) {
            float f = m_52272_(this, level, pos);
            if (ForgeHooks.onCropsGrowPre(level, pos, state, random.m_188503_((int) (25.0F / f) + 1) == 0)) {
                level.m_7731_(pos, m_52289_(age + 1), 2);
                ForgeHooks.onCropsGrowPost(level, pos, state);
            }
        }
    }

    /**
     * Soil scores add up as in Minecraft: 1 for the centre, 3 if it is fertile, and a quarter of
     * that for each neighbour. Minecraft also halves the total when the same crop grows on both
     * sides of a row or diagonal, which this stub does not do.
     */
    protected static float m_52272_(Block block, BlockGetter level, BlockPos pos) {
        float f = 1.0F;
        BlockPos below = pos.m_7495_();
        for (int dx = -1; dx <= 1; dx++)
            for (int dz = -1; dz <= 1; dz++) {
                BlockPos p = below.m_7918_(dx, 0, dz);
                BlockState soil = level.m_8055_(p);
                float g = 0;
                if (block instanceof BushBlock bush && soil.m_60734_().canSustainPlant(soil, level, p, Direction.UP, bush)) {
                    g = soil.m_60734_().isFertile(soil, level, p) ? 3 : 1;
                }
                f += (dx != 0 || dz != 0) ? g / 4.0F : g;
            }
        return f;
    }

    public void m_52263_(Level level, BlockPos pos, BlockState state) {
        int age = Math.min(m_52305_(state) + 2 + level.f_46441_.m_188503_(4), m_7419_());
        level.m_7731_(pos, m_52289_(age), 2);
    }

    @Override
    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
        // Minecraft also lets the crop survive in low light when it can see the sky, whereas this
        // stub checks only for light of 8 or more, and only when the level is a Level.
        return (!(level instanceof Level l) || l.m_45524_(pos, 0) >= 8) && super.m_7898_(state, level, pos);
    }

    protected ItemLike m_6404_() { return m_5456_(); }

    @Override
    public ItemStack m_7397_(BlockGetter level, BlockPos pos, BlockState state) { return new ItemStack(m_6404_()); }

    @Override
    public boolean m_7370_(LevelReader level, BlockPos pos, BlockState state, boolean isClient) { return !m_52307_(state); }

    @Override
    public void m_214148_(ServerLevel level, RandomSource random, BlockPos pos, BlockState state) { m_52263_(level, pos, state); }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { builder.m_61104_(m_7959_()); }

    @Override
    public PlantType getPlantType(BlockGetter level, BlockPos pos) { return PlantType.CROP; }
}
