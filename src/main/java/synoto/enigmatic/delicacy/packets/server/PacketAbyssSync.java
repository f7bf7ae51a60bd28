package synoto.enigmatic.delicacy.packets.server;

import synoto.enigmatic.delicacy.packets.client.PacketClientAbyssSync;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

/**
 * Sent from the server to one player every tick with that player's abyss ticks left; the client
 * copy of the abyss data takes the value (PacketClientAbyssSync).
 */
public class PacketAbyssSync {
    public final int tick;

    public PacketAbyssSync(int tick) {
        this.tick = tick;
    }

    public static void encode(PacketAbyssSync msg, FriendlyByteBuf buf) {
        buf.writeInt(msg.tick);
    }

    public static PacketAbyssSync decode(FriendlyByteBuf buf) {
        return new PacketAbyssSync(buf.readInt());
    }

    public static void handle(PacketAbyssSync msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> PacketClientAbyssSync.handlePacket(msg, ctx)));
        ctx.get().setPacketHandled(true);
    }
}
