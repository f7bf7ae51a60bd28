// Stand-in for Minecraft 1.20.1's BlockItem: an item that places its block; refuses a state that cannot survive there; records itself in Item.BY_BLOCK.
package net.minecraft.world.item;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class BlockItem extends Item {
    private final Block block;
    public BlockItem(Block block, Item.Properties properties) { super(properties); this.block = block; BY_BLOCK.put(block, this); }
    public Block m_40614_() { return block; }
    @Override public InteractionResult m_6225_(UseOnContext ctx) { return m_40576_(new BlockPlaceContext(ctx)); }
    /**
     * Unlike Minecraft, placement skips the entity-collision check and plays no sound or
     * setPlacedBy afterwards.
     */
    public InteractionResult m_40576_(BlockPlaceContext ctx) {
        BlockState state = block.m_5573_(ctx);
        Level level = ctx.m_43725_();
        if (state == null || !state.m_60710_(level, ctx.m_8083_())) return InteractionResult.FAIL;
        if (!level.m_7731_(ctx.m_8083_(), state, 11)) return InteractionResult.FAIL;
        Player p = ctx.m_43723_();
        if (p == null || !p.m_150110_().f_35937_) ctx.m_43722_().m_41774_(1);
        return InteractionResult.m_19078_(level.f_46443_);
    }
}
