/*
 * A fruit block whose integer AGE runs from 0 to MAX_AGE (7) and which must sit against an
 * AstralLeaves block; AstralLeaves creates it at AGE 0 and can push extra growth calls into it.
 * m_213898_ raises AGE one step at a time, gated by area loading, a light reading of at least 9
 * and Forge's crop-growth hooks. m_5940_ reads the same AGE to pick a shape from SHAPE_BY_AGE.
 * Only at full age does m_6227_ let a player passing SuperAddonHandler.isOKOne pick it, and only
 * then does m_214162_ emit star-dust particles.
 */
package synoto.enigmatic.delicacy.contents.blocks;

import synoto.enigmatic.addon.client.particles.StarDustParticle;
import synoto.enigmatic.addon.handlers.SuperAddonHandler;

import com.aizistral.enigmaticlegacy.registries.EnigmaticItems;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.common.ForgeHooks;

public class AstralFruit extends Block {
    /**
     * AstralLeaves reads this same property to decide whether the fruit below it still needs
     * growth calls.
     */
    public static final IntegerProperty AGE = BlockStateProperties.f_61409_;
    /**
     * The 7 here must match the eight entries of SHAPE_BY_AGE.
     */
    public static final int MAX_AGE = 7;

    /**
     * Holds one shape per age, indexed directly by AGE: ages 0–3 share the smallest box, 4–6 a
     * middle one, and 7 the largest.
     */
    private static final VoxelShape[] SHAPE_BY_AGE = new VoxelShape[]{
            Block.m_49796_(7.0D, 14.5D, 7.0D, 9.0D, 16.0D, 9.0D),
            Block.m_49796_(7.0D, 14.5D, 7.0D, 9.0D, 16.0D, 9.0D),
            Block.m_49796_(7.0D, 14.5D, 7.0D, 9.0D, 16.0D, 9.0D),
            Block.m_49796_(7.0D, 14.5D, 7.0D, 9.0D, 16.0D, 9.0D),
            Block.m_49796_(6.0D, 10.5D, 6.0D, 10.0D, 14.5D, 10.0D),
            Block.m_49796_(6.0D, 10.5D, 6.0D, 10.0D, 14.5D, 10.0D),
            Block.m_49796_(6.0D, 10.5D, 6.0D, 10.0D, 14.5D, 10.0D),
            Block.m_49796_(5.0D, 8.0D, 5.0D, 11.0D, 14.0D, 11.0D)
    };

    public AstralFruit() {
        super(AstralWoodProperties.FRUIT);
        // The default state has AGE 0, so fruit placed from the default state, as AstralLeaves
        // does, always starts unripe.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(AGE, 0));
    }

    @Override
    public ItemStack getCloneItemStack(BlockState state, HitResult target, BlockGetter level, BlockPos pos, Player player) {
        // Returns the fruit item instead of the block's own item.
        return EnigmaticItems.ASTRAL_FRUIT.m_7968_();
    }

    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hitResult) {
        // Both conditions are required, so an unripe fruit, or a player rejected by isOKOne, gets
        // FAIL and nothing changes.
        if (SuperAddonHandler.isOKOne(player) && MAX_AGE == state.m_61143_(AGE)) {
            // The pitch is 0.5 plus the player's random float, so a roll of 0.3 gives 0.8.
            level.m_245747_(pos, SoundEvents.f_12457_, SoundSource.BLOCKS, 0.8F, player.m_217043_().m_188501_() + 0.5F, false);
            level.m_46961_(pos, true);
            return InteractionResult.SUCCESS;
        }
        return InteractionResult.FAIL;
    }

    @Override
    public boolean onDestroyedByPlayer(BlockState state, Level level, BlockPos pos, Player player, boolean willHarvest, FluidState fluid) {
        // Plays for every player break, whether or not willHarvest is set, and then leaves the
        // removal to the parent.
        level.m_245747_(pos, SoundEvents.f_11988_, SoundSource.BLOCKS, 0.2F, player.m_217043_().m_188501_() + 0.5F, true);
        return super.onDestroyedByPlayer(state, level, pos, player, willHarvest, fluid);
    }

    public int getAge(BlockState state) {
        return state.m_61143_(AGE);
    }

    /**
     * Starts from the default state so only AGE differs; an age outside 0..7 is rejected by the
     * IntegerProperty.
     */
    public BlockState getStateForAge(int age) {
        return this.m_49966_().m_61124_(AGE, age);
    }

    public final boolean isMaxAge(BlockState state) {
        // Uses >= rather than ==, so any state at or beyond MAX_AGE counts as ripe.
        return this.getAge(state) >= MAX_AGE;
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction direction, BlockState fromState, LevelAccessor level, BlockPos pos, BlockPos from) {
        // Re-runs the m_60710_ check on every neighbour update. When it fails, for example because
        // the AstralLeaves support is gone, the default state of Blocks.f_50016_ is returned in
        // place of the fruit.
        return !state.m_60710_(level, pos) ? Blocks.f_50016_.m_49966_() : super.m_7417_(state, direction, fromState, level, pos, from);
    }

    @Override
    public boolean m_6724_(BlockState state) {
        // True for every state, including ripe ones; m_213898_ does its own age check.
        return true;
    }

    @Override
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // All three conditions must hold: nearby chunks loaded, a m_45524_ reading of at least 9,
        // and AGE below 7.
        if (level.isAreaLoaded(pos, 1) && level.m_45524_(pos, 0) >= 9 && this.getAge(state) < MAX_AGE) {
            // The 1-in-12 roll is only the default handed to onCropsGrowPre, so Forge listeners
            // can force or veto growth. At the default odds a stage takes about 12 qualifying
            // calls, and the seven stages about 84.
            if (ForgeHooks.onCropsGrowPre(level, pos, state, random.m_188503_(12) == 0)) {
                // Flag 2 is used here. The post hook receives the state from before the change.
                level.m_7731_(pos, state.m_61122_(AGE), 2);
                ForgeHooks.onCropsGrowPost(level, pos, state);
            }
        }
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter getter, BlockPos pos, CollisionContext context) {
        // AGE is always within 0..7, so the index into SHAPE_BY_AGE cannot go out of range.
        return SHAPE_BY_AGE[getAge(state)];
    }

    @Override
    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
        // Either leaves variant qualifies, since both plain and blossoming leaves are AstralLeaves
        // instances.
        return super.m_7898_(state, level, pos) && level.m_8055_(pos.m_7494_()).m_60734_() instanceof AstralLeaves;
    }

    @Override
    public void m_214162_(BlockState state, Level world, BlockPos pos, RandomSource random) {
        // Only ripe fruit sparkles, on about one call in ten.
        if (random.m_188503_(10) == 0 && this.getAge(state) >= MAX_AGE) {
            // x and z fall in [0.25, 0.75) and y in [0.4, 0.8) of the block, so particles stay
            // near the fruit body.
            double x = pos.m_123341_() + 0.25F + 0.5F * random.m_188501_();
            double y = pos.m_123342_() + 0.4F + 0.4F * random.m_188501_();
            double z = pos.m_123343_() + 0.25F + 0.5F * random.m_188501_();
            world.m_7106_(StarDustParticle.get(random), x, y, z, 0.0D, 0.0D, 0.0D);
        }
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Without this registration AGE would be unknown to the state definition, and the
        // constructor's default-state call would fail.
        builder.m_61104_(AGE);
    }
}
