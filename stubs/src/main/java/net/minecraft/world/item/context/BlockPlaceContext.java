// Stand-in for Minecraft 1.20.1's BlockPlaceContext: the position a block would be placed at (air is replaced).
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;

public class BlockPlaceContext extends UseOnContext {
    public BlockPlaceContext(UseOnContext ctx) { super(ctx.m_43725_(), ctx.m_43723_(), ctx.m_43724_(), ctx.m_43722_(), ctx.m_43718_()); }
    @Override public BlockPos m_8083_() {
        BlockPos hitPos = m_43718_().m_82425_();
        return m_43725_().m_8055_(hitPos).m_60795_() ? hitPos : hitPos.m_121945_(m_43719_());
    }
}
