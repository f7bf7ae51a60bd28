// Stand-in for Farmer's Delight's PieBlock: BITES 0..3; a knife cuts a slice, otherwise the player eats a bite.
package vectorwing.farmersdelight.common.block;

import java.util.function.Supplier;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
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
import vectorwing.farmersdelight.common.item.KnifeItem;
import vectorwing.farmersdelight.common.utility.ItemUtils;

public class PieBlock extends Block {
    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;
    public static final IntegerProperty BITES = IntegerProperty.m_61631_("bites", 0, 3);
    public final Supplier<Item> pieSlice;

    public PieBlock(BlockBehaviour.Properties properties, Supplier<Item> pieSlice) {
        super(properties);
        this.pieSlice = pieSlice;
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH).m_61124_(BITES, 0));
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { builder.m_61104_(FACING, BITES); }

    public ItemStack getPieSliceItem() { return new ItemStack(pieSlice.get()); }

    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        ItemStack slice = getPieSliceItem();
        // In Farmer's Delight any item in the knives tag cuts a slice, whereas this stub checks
        // only for a KnifeItem.
        if (player.m_21120_(hand).m_41720_() instanceof KnifeItem) {
            if (!player.m_36356_(slice)) ItemUtils.spawnItemEntity(level, slice, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, 0, 0, 0);
        } else {
            FoodProperties food = slice.m_41720_().m_41473_();
            // Farmer's Delight also returns PASS when the player cannot eat, for example at full
            // hunger; this stub lets a full player eat a bite.
            if (food == null) return InteractionResult.PASS;
            player.m_36324_().m_38707_(food.m_38744_(), food.m_38745_());
            for (var e : food.m_38749_()) if (level.f_46441_.m_188501_() < e.getValue()) player.m_7292_(e.getKey());
        }
        int bites = state.m_61143_(BITES);
        if (bites < 3) level.m_7731_(pos, state.m_61124_(BITES, bites + 1), 3);
        else level.m_46597_(pos, Blocks.f_50016_.m_49966_());
        return InteractionResult.SUCCESS;
    }
}
