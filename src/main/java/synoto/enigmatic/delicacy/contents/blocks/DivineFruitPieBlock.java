/*
 * Defines a feast-style pie block that only some players may take servings from. Players rejected
 * by SuperAddonHandler.isOKOne have m_6074_ called on them instead of being served. The outline
 * shrinks to the bare plate once the servings run out. Now and then the block also emits a
 * star-dust particle just above its top, at a random spot within the block.
 */
package synoto.enigmatic.delicacy.contents.blocks;

import synoto.enigmatic.addon.client.particles.StarDustParticle;
import synoto.enigmatic.addon.handlers.SuperAddonHandler;
import synoto.enigmatic.delicacy.registries.EnigmaticDelightItems;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.BooleanOp;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import vectorwing.farmersdelight.common.block.FeastBlock;

public class DivineFruitPieBlock extends FeastBlock {
    protected static final VoxelShape PLATE_SHAPE = Block.m_49796_(1.0D, 0.0D, 1.0D, 15.0D, 2.0D, 15.0D);
    /**
     * Pie outline is the union of the plate slab with a 12 by 12 body resting on it, running from
     * height 2 to 8 in sixteenths.
     */
    protected static final VoxelShape PIE_SHAPE = Shapes.m_83148_(PLATE_SHAPE, Block.m_49796_(2, 2, 2, 14, 8, 14), BooleanOp.f_82695_);

    public DivineFruitPieBlock() {
        super(BlockBehaviour.Properties.m_60926_(Blocks.f_50145_), () -> EnigmaticDelightItems.DIVINE_FRUIT_PIE, true);
    }

    /**
     * Players accepted by SuperAddonHandler.isOKOne get the normal FeastBlock serving behaviour.
     * Everyone else gets no serving, and the result returned is picked from level.f_46443_.
     */
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        if (SuperAddonHandler.isOKOne(player)) {
            return super.m_6227_(state, level, pos, player, hand, hit);
        } else {
            player.m_6074_();
            return InteractionResult.m_19078_(level.f_46443_);
        }
    }

    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // At 0 SERVINGS only the plate is left, so the outline drops to the 2-unit-high plate. Any
        // other count uses the full pie shape.
        return state.m_61143_(SERVINGS) == 0 ? PLATE_SHAPE : PIE_SHAPE;
    }

    public void m_214162_(BlockState state, Level world, BlockPos pos, RandomSource random) {
        // Spawns at most one particle per call, and only when m_188503_(3) yields 0. Its height is
        // the base plus 0.6 plus up to 0.1, which sits just over the pie top at 8/16.
        if (random.m_188503_(3) == 0) {
            world.m_7106_(
                    StarDustParticle.get(random),
                    pos.m_123341_() + offset(random),
                    pos.m_123342_() + 0.6F + 0.1F * random.m_188501_(),
                    pos.m_123343_() + offset(random),
                    0.0D, 0.0D, 0.0D
            );
        }
    }

    /**
     * Maps a random float r to 0.05 + 0.9r, so r = 0.5 gives 0.5. For r in [0,1) the result stays
     * between 0.05 and 0.95, away from the block edges.
     */
    private float offset(RandomSource random) {
        return 0.05F + 0.9F * random.m_188501_();
    }
}
