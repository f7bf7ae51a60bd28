// Stand-in for Forge's PlayerInteractEvent: hand and position of an interaction; RightClickBlock is cancelable.
package net.minecraftforge.event.entity.player;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.eventbus.api.Cancelable;

public class PlayerInteractEvent extends PlayerEvent {
    private final InteractionHand hand;
    private final BlockPos pos;
    private InteractionResult cancellationResult = InteractionResult.PASS;

    /**
     * face is dropped here, while Forge keeps it for getFace.
     */
    protected PlayerInteractEvent(Player player, InteractionHand hand, BlockPos pos, Direction face) { super(player); this.hand = hand; this.pos = pos; }

    public InteractionHand getHand() { return hand; }
    public BlockPos getPos() { return pos; }
    public Level getLevel() { return getEntity().m_9236_(); }
    public InteractionResult getCancellationResult() { return cancellationResult; }
    public void setCancellationResult(InteractionResult result) { cancellationResult = result; }

    @Cancelable
    public static class RightClickBlock extends PlayerInteractEvent {
        /**
         * hitVec is not kept, and the useBlock and useItem results of Forge's RightClickBlock are
         * absent.
         */
        public RightClickBlock(Player player, InteractionHand hand, BlockPos pos, BlockHitResult hitVec) { super(player, hand, pos, hitVec == null ? null : hitVec.m_82434_()); }
    }
}
