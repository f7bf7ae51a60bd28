/*
 * A sapling that stays only on INFINISOIL or Farmer's Delight rich soil and uses two tree growers.
 * m_7370_ returns false for every input. On rich soil, m_213898_ lets only one call in three reach
 * the parent. m_222000_ switches to SmallGrower on rich soil once f_55973_ is non-zero, and
 * otherwise the parent path with Grower runs. m_214162_ scatters star dust on a quarter of its
 * calls.
 */
package synoto.enigmatic.delicacy.contents.blocks;

import synoto.enigmatic.addon.client.particles.StarDustParticle;
import synoto.enigmatic.delicacy.registries.EnigmaticDelightBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.SaplingBlock;
import net.minecraft.world.level.block.grower.AbstractTreeGrower;
import net.minecraft.world.level.block.state.BlockState;

import vectorwing.farmersdelight.common.registry.ModBlocks;

public class AstralSapling extends SaplingBlock {
    /**
     * A separate instance per sapling block; it is used only by m_222000_.
     */
    private final AbstractTreeGrower smallGrower = new AstralWoodProperties.SmallGrower();

    public AstralSapling() {
        // The Grower handed to the parent picks between the fancy tree and the plain tree.
        super(new AstralWoodProperties.Grower(), AstralWoodProperties.SAPLING);
    }

    @Override
    public boolean m_7370_(LevelReader level, BlockPos pos, BlockState state, boolean isClient) {
        return false;
    }

    @Override
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // On rich soil, two calls in three return early. On INFINISOIL every call reaches the
        // parent.
        if (level.m_8055_(pos.m_7495_()).m_60713_(ModBlocks.RICH_SOIL.get())) {
            if (random.m_188503_(3) != 0) return;
        }
        super.m_213898_(state, level, pos, random);
    }

    @Override
    public void m_222000_(ServerLevel level, BlockPos pos, BlockState state, RandomSource random) {
        // SmallGrower is used only when both conditions hold. If f_55973_ is 0, or the soil below
        // is not rich soil, the parent handles it with Grower.
        if (state.m_61143_(f_55973_) != 0 && level.m_8055_(pos.m_7495_()).m_60713_(ModBlocks.RICH_SOIL.get()))
            smallGrower.m_213817_(level, level.m_7726_().m_8481_(), pos, state, random);
        else super.m_222000_(level, pos, state, random);
    }

    @Override
    protected boolean m_6266_(BlockState state, BlockGetter getter, BlockPos pos) {
        // Only these two soils qualify. The getter and pos arguments are not consulted.
        return state.m_60713_(EnigmaticDelightBlocks.INFINISOIL) || state.m_60713_(ModBlocks.RICH_SOIL.get());
    }

    @Override
    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
        // Both the parent's check and the soil check on the block below must pass.
        return super.m_7898_(state, level, pos) && m_6266_(level.m_8055_(pos.m_7495_()), level, pos);
    }

    @Override
    public void m_214162_(BlockState state, Level world, BlockPos pos, RandomSource random) {
        if (random.m_188503_(4) == 0) {
            // x and z fall in [0.05, 0.95) and y in [0.15, 0.95), so the dust stays within the
            // sapling's block.
            double x = pos.m_123341_() + 0.05F + 0.9F * random.m_188501_();
            double y = pos.m_123342_() + 0.15F + 0.8F * random.m_188501_();
            double z = pos.m_123343_() + 0.05F + 0.9F * random.m_188501_();
            world.m_7106_(StarDustParticle.get(random), x, y, z, 0.0D, 0.0D, 0.0D);
        }
    }
}
