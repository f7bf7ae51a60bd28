// Stand-in for Minecraft 1.20.1's ServerLevel: the server-side Level (public no-arg ctor, overworld) plus a random-tick helper.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.level.BlockEvent;

public class ServerLevel extends Level implements WorldGenLevel {
    private final ServerChunkCache chunkSource = new ServerChunkCache();

    public ServerLevel() { super(false); }

    public ServerChunkCache m_7726_() { return chunkSource; }

    public <T extends ParticleOptions> int m_8767_(T particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) { return 0; }

    public boolean tickBlock(BlockPos pos) {
        BlockState state = m_8055_(pos);
        if (!state.m_60823_()) return false;
        state.m_222972_(this, pos, f_46441_);
        return true;
    }

    public boolean destroyBlockByPlayer(BlockPos pos, Player player) {
        BlockState state = m_8055_(pos);
        if (state.m_60795_() || MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(this, pos, state, player))) return false;
        var be = m_7702_(pos);
        boolean harvest = !player.m_7500_();
        boolean removed = state.m_60734_().onDestroyedByPlayer(state, this, pos, player, harvest, m_6425_(pos));
        if (removed && harvest) Block.m_49881_(state, this, pos, be, player, player.m_21205_().m_41777_());
        return removed;
    }
}
