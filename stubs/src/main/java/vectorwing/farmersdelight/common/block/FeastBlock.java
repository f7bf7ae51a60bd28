// Stand-in for Farmer's Delight's FeastBlock: SERVINGS 0..4; using it gives a serving (needs the serving's container in hand); using it empty breaks it with its drops.
package vectorwing.farmersdelight.common.block;

import java.util.function.Supplier;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.BlockHitResult;
import vectorwing.farmersdelight.common.utility.ItemUtils;

public class FeastBlock extends Block {
    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;
    public static final IntegerProperty SERVINGS = IntegerProperty.m_61631_("servings", 0, 4);
    public final Supplier<Item> servingItem;
    public final boolean hasLeftovers;

    public FeastBlock(BlockBehaviour.Properties properties, Supplier<Item> servingItem, boolean hasLeftovers) {
        super(properties);
        this.servingItem = servingItem;
        this.hasLeftovers = hasLeftovers;
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH).m_61124_(SERVINGS, 4));
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { builder.m_61104_(FACING, SERVINGS); }

    public ItemStack getServingItem(BlockState state) { return new ItemStack(servingItem.get()); }

    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        return takeServing(level, pos, state, player, hand);
    }

    /**
     * Farmer's Delight plays a sound when a serving is taken and when an empty feast is broken;
     * this stub plays none.
     */
    protected InteractionResult takeServing(Level level, BlockPos pos, BlockState state, Player player, InteractionHand hand) {
        int servings = state.m_61143_(SERVINGS);
        if (servings == 0) {
            level.m_46961_(pos, true);
            return InteractionResult.SUCCESS;
        }
        ItemStack serving = getServingItem(state);
        ItemStack container = serving.m_41720_().getCraftingRemainingItem(serving);
        ItemStack held = player.m_21120_(hand);
        // Here the use simply passes when the held item is not the serving's container, while
        // Farmer's Delight also tells the player which container the feast needs.
        if (!container.m_41619_() && !held.m_150930_(container.m_41720_())) return InteractionResult.PASS;
        level.m_7731_(pos, state.m_61124_(SERVINGS, servings - 1), 3);
        if (!player.m_150110_().f_35937_ && !container.m_41619_()) held.m_41774_(1);
        if (!player.m_36356_(serving)) ItemUtils.spawnItemEntity(level, serving, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, 0, 0, 0);
        if (servings == 1 && !hasLeftovers) level.m_46597_(pos, Blocks.f_50016_.m_49966_());
        return InteractionResult.SUCCESS;
    }
}
