/*
 * Crop block for the enigmatic fruit that grows only on INFINISOIL_FARMLAND and is picked by hand
 * rather than broken. Once the plant reaches its maximum age, interacting with it drops one or two
 * fruits and sets its age back to 4 so it regrows. Breaking a mature plant on that farmland also
 * has a small chance to drop one fruit tagged with a random colour value. Its outline widens with
 * age, and older plants give off particles.
 */
package synoto.enigmatic.delicacy.contents.blocks;

import synoto.enigmatic.addon.registries.EnigmaticAddonParticles;
import synoto.enigmatic.delicacy.registries.EnigmaticDelightBlocks;
import synoto.enigmatic.delicacy.registries.EnigmaticDelightItems;

import com.aizistral.enigmaticlegacy.helpers.ItemNBTHelper;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class EnigmaticBush extends CropBlock {
    /**
     * Outline for each age value, indexed directly by the age property. The eight entries cover
     * ages 0 to 7, and ages 4 and up fill the whole block. The age value must never exceed 7, or
     * the lookup in m_5940_ throws.
     */
    private static final VoxelShape[] SHAPE_BY_AGE;

    static {
        SHAPE_BY_AGE = new VoxelShape[]{
                Block.m_49796_(5.0, 0.0, 5.0, 11.0, 7.0, 11.0),
                Block.m_49796_(4.0, 0.0, 4.0, 12.0, 9.0, 12.0),
                Block.m_49796_(3.0, 0.0, 3.0, 13.0, 13.0, 13.0),
                Block.m_49796_(2.0, 0.0, 2.0, 14.0, 15.0, 14.0),
                Block.m_49796_(0.0, 0.0, 0.0, 16.0, 16.0, 16.0),
                Block.m_49796_(0.0, 0.0, 0.0, 16.0, 16.0, 16.0),
                Block.m_49796_(0.0, 0.0, 0.0, 16.0, 16.0, 16.0),
                Block.m_49796_(0.0, 0.0, 0.0, 16.0, 16.0, 16.0)
        };
    }

    public EnigmaticBush() {
        super(BlockBehaviour.Properties.m_60926_(Blocks.f_50092_));
    }

    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // Mature means age equals the value from m_7419_. onDestroyedByPlayer uses the same test
        // before its colour drop.
        boolean isMature = state.m_61143_(this.m_7959_()) == this.m_7419_();
        // An immature plant clicked while holding Items.f_42499_ returns PASS, so the crop does
        // not handle that click itself.
        if (!isMature && player.m_21120_(hand).m_150930_(Items.f_42499_)) {
            return InteractionResult.PASS;
        } else if (isMature) {
            // Drops 1 + m_188503_(2) fruits, which gives 1 or 2 for a draw of 0 or 1.
            int quantity = 1 + level.f_46441_.m_188503_(2);
            m_49840_(level, pos, new ItemStack(EnigmaticDelightItems.ENIGMATIC_FRUIT, quantity));
            level.m_5594_(null, pos, SoundEvents.f_12016_, SoundSource.BLOCKS, 1.0F, 0.8F + level.f_46441_.m_188501_() * 0.4F);
            // Resetting to age 4 rather than 0 keeps the plant full-block sized (see
            // SHAPE_BY_AGE). It also keeps the plant just below the particle threshold, and it
            // must grow back to the maximum age before it can be picked again.
            level.m_7731_(pos, state.m_61124_(this.m_7959_(), 4), 2);
            return InteractionResult.SUCCESS;
        } else {
            return super.m_6227_(state, level, pos, player, hand, hit);
        }
    }

    public boolean onDestroyedByPlayer(BlockState state, Level level, BlockPos pos, Player player, boolean willHarvest, FluidState fluid) {
        // The extra drop runs only while level.m_5776_() is false, only when willHarvest is set,
        // and only when the player's random float is under 0.025. The normal break still follows
        // through super either way.
        if (!level.m_5776_() && willHarvest && player.m_217043_().m_188501_() < 0.025F) {
            boolean planted = level.m_8055_(pos.m_7495_()).m_60713_(EnigmaticDelightBlocks.INFINISOIL_FARMLAND);
            if (planted && state.m_61143_(this.m_7959_()) == this.m_7419_()) {
                ItemStack coloredFruit = new ItemStack(EnigmaticDelightItems.ENIGMATIC_FRUIT);
                // The colour value is (k + 1) / 10 for k from m_188503_(7). For example, k = 0
                // gives 0.1 and k = 6 gives exactly 0.7F, in steps of 0.1.
                float color = (player.m_217043_().m_188503_(7) + 1) / 10.0F;
                ItemNBTHelper.setFloat(coloredFruit, "AssignedColor", color);
                m_49840_(level, pos, coloredFruit);
            }
        }
        return super.onDestroyedByPlayer(state, level, pos, player, willHarvest, fluid);
    }

    /**
     * Returns false for every level, position and state, whatever the growth stage.
     */
    public boolean m_7370_(LevelReader level, BlockPos pos, BlockState state, boolean isClient) {
        return false;
    }

    /**
     * Seed item for this crop.
     */
    protected ItemLike m_6404_() {
        return EnigmaticDelightItems.ENIGMATIC_SEED;
    }

    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return SHAPE_BY_AGE[state.m_61143_(this.m_7959_())];
    }

    /**
     * Only an INFINISOIL_FARMLAND state counts as valid ground. m_7898_ applies this test to the
     * block under the plant.
     */
    protected boolean m_6266_(BlockState state, BlockGetter getter, BlockPos pos) {
        return state.m_60713_(EnigmaticDelightBlocks.INFINISOIL_FARMLAND);
    }

    public boolean m_7898_(BlockState state, LevelReader reader, BlockPos pos) {
        // Both the inherited rule and the farmland test on the block below pos must pass.
        return super.m_7898_(state, reader, pos) && this.m_6266_(reader.m_8055_(pos.m_7495_()), reader, pos);
    }

    public void m_214162_(BlockState state, Level world, BlockPos pos, RandomSource random) {
        // Particles appear only above age 4, meaning ages 5 to 7 given eight shapes, and then only
        // when m_188503_(3) yields 0. Each coordinate is placed 0.05 to 0.95 into the block.
        if (state.m_61143_(this.m_7959_()) > 4 && random.m_188503_(3) == 0) {
            double x = pos.m_123341_() + 0.05F + 0.9F * random.m_188501_();
            double y = pos.m_123342_() + 0.05F + 0.9F * random.m_188501_();
            double z = pos.m_123343_() + 0.05F + 0.9F * random.m_188501_();
            world.m_7106_(EnigmaticAddonParticles.ABYSS_CHAOS, x, y, z, 0.0D, 0.0D, 0.0D);
        }
    }
}
