// Stand-in for Minecraft 1.20.1's ServerLevel: the server-side Level (public no-arg ctor, overworld) plus random-tick, use-item-on-block and player-break helpers; block updates reach the client's block entity.
package net.minecraft.server.level;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraft.world.level.Level;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.level.BlockEvent;

public class ServerLevel extends Level implements WorldGenLevel {
    private final ServerChunkCache chunkSource = new ServerChunkCache();

    public ServerLevel() { super(false); }

    public ServerChunkCache m_7726_() { return chunkSource; }

    /**
     * Always 0 and sends nothing; the game's method sends the particles to nearby players and
     * returns how many got them.
     */
    public <T extends ParticleOptions> int m_8767_(T particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) { return 0; }

    /** The chunk sends the block entity's update packet to the client (none on a dedicated server), whose block entity of that type loads its tag (Forge's onDataPacket). */
    @Override
    public void m_7260_(BlockPos pos, BlockState old, BlockState now, int flags) {
        if (net.minecraftforge.fml.loading.FMLEnvironment.dist != net.minecraftforge.api.distmarker.Dist.CLIENT) return;
        BlockEntity be = m_7702_(pos);
        ClientLevel client = Minecraft.m_91087_().f_91073_;
        BlockEntity shown = client == null ? null : client.m_7702_(pos);
        if (be != null && shown != null && shown.m_58903_() == be.m_58903_() && be.m_58483_() instanceof ClientboundBlockEntityDataPacket p && p.m_131708_() != null) shown.m_142466_(p.m_131708_());
    }

    public boolean tickBlock(BlockPos pos) {
        BlockState state = m_8055_(pos);
        if (!state.m_60823_()) return false;
        state.m_222972_(this, pos, f_46441_);
        return true;
    }

    public InteractionResult useItemOn(Player player, InteractionHand hand, BlockHitResult hit) {
        PlayerInteractEvent.RightClickBlock ev = new PlayerInteractEvent.RightClickBlock(player, hand, hit.m_82425_(), hit);
        if (MinecraftForge.EVENT_BUS.post(ev)) return ev.getCancellationResult();
        BlockState state = m_8055_(hit.m_82425_());
        InteractionResult r = state.m_60734_().m_6227_(state, this, hit.m_82425_(), player, hand, hit);
        ItemStack stack = player.m_21120_(hand);
        return r.m_19077_() || stack.m_41619_() ? r : stack.m_41661_(new UseOnContext(player, hand, hit));
    }

    public boolean destroyBlockByPlayer(BlockPos pos, Player player) {
        BlockState state = m_8055_(pos);
        if (state.m_60795_() || MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(this, pos, state, player))) return false;
        var be = m_7702_(pos);
        boolean harvest = !player.m_7500_() && player.m_36298_(state);
        boolean removed = state.m_60734_().onDestroyedByPlayer(state, this, pos, player, harvest, m_6425_(pos));
        // Drops are made by calling the drop helper directly rather than the block's
        // playerDestroy, so overrides of that method, the mined-block statistic and the hunger
        // cost are skipped, and the held tool takes no wear.
        if (removed && harvest) Block.m_49881_(state, this, pos, be, player, player.m_21205_().m_41777_());
        return removed;
    }
}
