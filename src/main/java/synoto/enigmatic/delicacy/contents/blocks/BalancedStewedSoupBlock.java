/*
 * A Farmer's Delight feast block serving BALANCED_STEWED_SOUP that slowly refills itself.
 * m_213898_ adds one serving at random while the count is between 1 and 3, and m_214162_ emits
 * ichor particles whenever any servings remain. SHAPE is one fixed shape used for every serving
 * count.
 */
package synoto.enigmatic.delicacy.contents.blocks;

import synoto.enigmatic.addon.registries.EnigmaticAddonParticles;
import synoto.enigmatic.delicacy.registries.EnigmaticDelightItems;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import vectorwing.farmersdelight.common.block.FeastBlock;

public class BalancedStewedSoupBlock extends FeastBlock {
    /**
     * Joins a wide box from height 1 to 7 with a narrower one-unit-high base.
     */
    protected static final VoxelShape SHAPE = Shapes.m_83110_(Block.m_49796_(1.0D, 1.0D, 1.0D, 15.0D, 7.0D, 15.0D), Block.m_49796_(2.0D, 0.0D, 2.0D, 14.0D, 1.0D, 14.0D));

    public BalancedStewedSoupBlock() {
        // Copies Blocks.f_50145_ and then applies m_60977_ to that copy.
        super(BlockBehaviour.Properties.m_60926_(Blocks.f_50145_).m_60977_(), () -> EnigmaticDelightItems.BALANCED_STEWED_SOUP, true);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }

    @Override
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        int value = state.m_61143_(SERVINGS);
        // An empty feast (0) never refills, and a count of 4 or more stays as it is. For example,
        // 2 becomes 3 on a 1-in-3 roll, and that state is written with flag 3.
        if (value < 4 && value > 0 && random.m_188503_(3) == 0) {
            level.m_7731_(pos, state.m_61124_(SERVINGS, value + 1), 3);
        }
    }

    @Override
    public void m_214162_(BlockState state, Level world, BlockPos pos, RandomSource random) {
        // Particles appear on half the calls, and only while servings remain.
        if (random.m_188503_(2) == 0 && state.m_61143_(SERVINGS) != 0) {
            double x = pos.m_123341_() + 0.05F + 0.9F * random.m_188501_();
            double y = pos.m_123342_() + 0.05F + 0.9F * random.m_188501_();
            double z = pos.m_123343_() + 0.05F + 0.9F * random.m_188501_();
            // Each particle gets only an upward speed, a random value in [0, 0.06).
            world.m_7106_(EnigmaticAddonParticles.ICHOR, x, y, z, 0.0D, random.m_188501_() * 0.06F, 0.0D);
        }
    }
}
