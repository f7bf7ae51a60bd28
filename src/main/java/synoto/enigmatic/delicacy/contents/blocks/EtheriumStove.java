/*
 * Block side of a stove that can be lit or unlit, backed by EtheriumStoveBlockEntity. Interaction
 * first handles the fire: a tool that can shovel-dig or Items.f_42447_ puts it out, and AstralDust
 * lights it again. Other clicks go to the block entity, which opens its menu from the sides and
 * takes campfire-recipe ingredients on the top face. While lit, the stove gives light 15, burns
 * living entities standing on it, and reports itself as fire for path-finding. Its block entity
 * also ticks only while lit: cookingTick on the server side and animationTick on the other.
 * Removing the block drops its contents and pays out stored recipe experience.
 */
package synoto.enigmatic.delicacy.contents.blocks;

import synoto.enigmatic.delicacy.contents.entities.EtheriumStoveBlockEntity;
import synoto.enigmatic.delicacy.registries.EnigmaticDelightTiles;

import com.aizistral.enigmaticlegacy.items.AstralDust;

import java.util.Optional;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.crafting.CampfireCookingRecipe;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CampfireBlock;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ToolActions;

import vectorwing.farmersdelight.common.registry.ModDamageTypes;
import vectorwing.farmersdelight.common.registry.ModSounds;
import vectorwing.farmersdelight.common.utility.ItemUtils;
import vectorwing.farmersdelight.common.utility.MathUtils;

public class EtheriumStove extends BaseEntityBlock {
    /**
     * Both properties are assigned in the static block at the end of the class. LIT is the same
     * property as BlockStateProperties.f_61443_, which the light function in the constructor
     * reads.
     */
    public static final BooleanProperty LIT;
    public static final DirectionProperty FACING;

    public EtheriumStove() {
        // Light level follows the lit flag: 15 when lit, 0 otherwise.
        super(BlockBehaviour.Properties.m_60926_(Blocks.f_50076_).m_60953_((state) -> state.m_61143_(BlockStateProperties.f_61443_) ? 15 : 0));
        // Default state faces north and is unlit, but placement through m_5573_ replaces it with a
        // lit state.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH).m_61124_(LIT, false));
    }

    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        ItemStack heldStack = player.m_21120_(hand);
        Item heldItem = heldStack.m_41720_();
        // Fire handling comes first. A lit stove clicked with anything else falls through to the
        // block entity handling below, and so does an unlit stove clicked with anything but
        // AstralDust.
        if (state.m_61143_(LIT)) {
            if (heldStack.canPerformAction(ToolActions.SHOVEL_DIG)) {
                this.extinguish(state, level, pos);
                // Takes one point of durability from the tool, passing a callback that calls
                // m_21190_ with the hand.
                heldStack.m_41622_(1, player, onBroken -> onBroken.m_21190_(hand));
                return InteractionResult.SUCCESS;
            }

            if (heldItem == Items.f_42447_) {
                // The sound plays only where m_5776_ is false, while the state change and sound
                // inside extinguish run on both sides.
                if (!level.m_5776_()) {
                    level.m_5594_(null, pos, SoundEvents.f_11914_, SoundSource.BLOCKS, 1.0F, 1.0F);
                }
                this.extinguish(state, level, pos);
                if (!player.m_7500_()) {
                    // Unless m_7500_ is true for the player, the held stack is replaced with
                    // Items.f_42446_.
                    player.m_21008_(hand, new ItemStack(Items.f_42446_));
                }
                return InteractionResult.SUCCESS;
            }
        } else if (heldItem instanceof AstralDust) {
            level.m_5594_(null, pos, SoundEvents.f_11874_, SoundSource.BLOCKS, 1.0F,
                    (MathUtils.RAND.nextFloat() - MathUtils.RAND.nextFloat()) * 0.2F + 1.0F);
            level.m_7731_(pos, state.m_61124_(BlockStateProperties.f_61443_, true), 11);
            if (!player.m_7500_()) {
                heldStack.m_41774_(1);
            }
            return InteractionResult.SUCCESS;
        }

        BlockEntity blockEntity = level.m_7702_(pos);
        if (blockEntity instanceof EtheriumStoveBlockEntity stoveEntity) {
            int stoveSlot = stoveEntity.getNextEmptySlot();
            // Any face but the top passes the stove entity to player.m_5893_, even if a slot is
            // free.
            if (hit.m_82434_() != Direction.UP) {
                player.m_5893_(stoveEntity);
                return InteractionResult.SUCCESS;
            }

            // Top-face placement needs a slot index of 0 or more, since a negative value means no
            // slot is free, and nothing blocking the space above.
            if (stoveSlot >= 0 && !stoveEntity.isStoveBlockedAbove()) {
                Optional<CampfireCookingRecipe> recipe = stoveEntity.getMatchingRecipe(new SimpleContainer(heldStack), stoveSlot);
                if (recipe.isPresent()) {
                    // Items are added only where f_46443_ is false. When the player's abilities
                    // flag f_35937_ is set, a copy is passed so the held stack is not changed. A
                    // matching recipe whose item is not added, including every call on the other
                    // side, returns CONSUME.
                    if (!level.f_46443_ && stoveEntity.addItem(player.m_150110_().f_35937_ ? heldStack.m_41777_() : heldStack, recipe.get(), stoveSlot)) {
                        return InteractionResult.SUCCESS;
                    }
                    return InteractionResult.CONSUME;
                }
            }
        }

        return InteractionResult.PASS;
    }

    public RenderShape m_7514_(BlockState pState) {
        return RenderShape.MODEL;
    }

    public void extinguish(BlockState state, Level level, BlockPos pos) {
        // Only LIT is cleared, so facing is kept. The sound plays at the bottom centre of the
        // block.
        level.m_7731_(pos, state.m_61124_(LIT, false), 2);
        double x = pos.m_123341_() + 0.5D;
        double y = pos.m_123342_();
        double z = pos.m_123343_() + 0.5D;
        level.m_7785_(x, y, z, SoundEvents.f_11937_, SoundSource.BLOCKS, 0.5F, 2.6F, false);
    }

    public BlockState m_5573_(BlockPlaceContext context) {
        // The stove faces opposite to context.m_8125_(), and a freshly placed stove starts lit.
        return this.m_49966_().m_61124_(FACING, context.m_8125_().m_122424_()).m_61124_(LIT, true);
    }

    public void m_141947_(Level level, BlockPos pos, BlockState state, Entity entity) {
        // Reads the lit flag from the state currently at pos, not from the state argument.
        boolean isLit = level.m_8055_(pos).m_61143_(LIT);
        // The 4.0 damage applies only to living entities for which m_5825_ is false and
        // EnchantmentHelper.m_44938_ returns false.
        if (isLit && !entity.m_5825_() && entity instanceof LivingEntity && !EnchantmentHelper.m_44938_((LivingEntity) entity)) {
            entity.m_6469_(ModDamageTypes.getSimpleDamageSource(level, ModDamageTypes.STOVE_BURN), 4.0F);
        }

        super.m_141947_(level, pos, state, entity);
    }

    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
        // Contents are dropped only when the block type changes. A mere state change, such as
        // lighting or rotating, keeps the block entity and also skips the super call.
        if (!state.m_60734_().equals(newState.m_60734_())) {
            BlockEntity tileEntity = level.m_7702_(pos);
            if (tileEntity instanceof EtheriumStoveBlockEntity stoveBlockEntity && level instanceof ServerLevel server) {
                ItemUtils.dropItems(level, pos, stoveBlockEntity.getInventory());
                ItemUtils.dropItems(level, pos, stoveBlockEntity.getFurnaceStack());
                // Experience is paid out at the block centre, and only when the level is a
                // ServerLevel.
                stoveBlockEntity.getRecipesToAwardAndPopExperience(server, Vec3.m_82512_(pos));
            }

            super.m_6810_(state, level, pos, newState, isMoving);
        }
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        super.m_7926_(builder);
        // LIT and FACING must be registered here for the default state in the constructor and
        // every m_61124_ call to work.
        builder.m_61104_(LIT, FACING);
    }

    public void m_214162_(BlockState stateIn, Level level, BlockPos pos, RandomSource rand) {
        // Effects are gated on CampfireBlock.f_51227_ in the state. The crackle sound plays only
        // when m_188503_(10) yields 0.
        if (stateIn.m_61143_(CampfireBlock.f_51227_)) {
            double x = pos.m_123341_() + 0.5D;
            double y = pos.m_123342_();
            double z = pos.m_123343_() + 0.5D;
            if (rand.m_188503_(10) == 0) {
                level.m_7785_(x, y, z, ModSounds.BLOCK_STOVE_CRACKLE.get(), SoundSource.BLOCKS, 1.0F, 1.0F, false);
            }

            Direction direction = stateIn.m_61143_(HorizontalDirectionalBlock.f_54117_);
            Direction.Axis axis = direction.m_122434_();
            // Particles sit 0.52 from the centre along the facing axis, just past the block face,
            // with a random shift of -0.3 to 0.3 along the other axis. For example, a direction
            // whose x step is 1 gives xOffset 0.52, with zOffset taking the random shift. Height
            // is up to 6/16 above the base.
            double horizontalOffset = rand.m_188500_() * 0.6D - 0.3D;
            double xOffset = axis == Direction.Axis.X ? direction.m_122429_() * 0.52D : horizontalOffset;
            double yOffset = rand.m_188500_() * 6.0D / 16.0D;
            double zOffset = axis == Direction.Axis.Z ? direction.m_122431_() * 0.52D : horizontalOffset;
            level.m_7106_(ParticleTypes.f_123762_, x + xOffset, y + yOffset, z + zOffset, 0.0D, 0.0D, 0.0D);
            level.m_7106_(ParticleTypes.f_123745_, x + xOffset, y + yOffset, z + zOffset, 0.0D, 0.0D, 0.0D);
        }
    }

    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return EnigmaticDelightTiles.ETHERIUM_STOVE.m_155264_(pos, state);
    }

    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> blockEntityType) {
        // Only a lit stove gets a ticker: cookingTick where f_46443_ is false, and animationTick
        // otherwise. An unlit stove returns null, so nothing in its block entity ticks while the
        // fire is out.
        return state.m_61143_(LIT) ? m_152132_(blockEntityType, EnigmaticDelightTiles.ETHERIUM_STOVE, level.f_46443_ ? (lvl, p, s, be) -> EtheriumStoveBlockEntity.animationTick(lvl, p, s, be) : (lvl, p, s, be) -> EtheriumStoveBlockEntity.cookingTick(lvl, p, s, be)) : null;
    }

    public BlockPathTypes getBlockPathType(BlockState state, BlockGetter world, BlockPos pos, @Nullable Mob entity) {
        // A lit stove reports DAMAGE_FIRE for path-finding, and the method returns null otherwise.
        return state.m_61143_(LIT) ? BlockPathTypes.DAMAGE_FIRE : null;
    }

    public BlockState m_6843_(BlockState pState, Rotation pRot) {
        // Rotation maps FACING through the given Rotation, and m_6943_ below does the same through
        // the Mirror. No other property changes.
        return pState.m_61124_(FACING, pRot.m_55954_(pState.m_61143_(FACING)));
    }

    public BlockState m_6943_(BlockState pState, Mirror pMirror) {
        return pState.m_60717_(pMirror.m_54846_(pState.m_61143_(FACING)));
    }

    static {
        LIT = BlockStateProperties.f_61443_;
        FACING = BlockStateProperties.f_61374_;
    }
}
