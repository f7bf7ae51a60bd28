/*
 * Carries a death position from server to client as three doubles. On the client's main thread it
 * spawns a flat ring of 48 abyss particles half a block above that point and plays a sound there.
 */
package synoto.enigmatic.delicacy.packets.client;

import synoto.enigmatic.addon.registries.EnigmaticAddonParticles;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

/**
 * Sent to the clients near an entity that died under abyss corruption; each shows the burst at the
 * place of death.
 */
public class PacketAbyssCorruption {
    private final double x;
    private final double y;
    private final double z;

    public PacketAbyssCorruption(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /**
     * Writes x, y, z in the order decode reads them back, so the two must change together.
     */
    public static void encode(PacketAbyssCorruption msg, FriendlyByteBuf buf) {
        buf.writeDouble(msg.x);
        buf.writeDouble(msg.y);
        buf.writeDouble(msg.z);
    }

    public static PacketAbyssCorruption decode(FriendlyByteBuf buf) {
        // Java evaluates arguments left to right, so the three reads fill x, y and z in order.
        return new PacketAbyssCorruption(buf.readDouble(), buf.readDouble(), buf.readDouble());
    }

    public static void handle(PacketAbyssCorruption msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> {
            ClientLevel level = Minecraft.m_91087_().f_91073_;
            // With no client level loaded the packet does nothing.
            if (level == null) return;
            for (int i = 0; i < 48; ++i) {
                // A step of π/24 over 48 indices covers the full circle in 7.5-degree steps (i =
                // 12 gives π/2); each particle moves outward at 0.3 and upward at 0.1.
                double angle = i * Math.PI / 24.0;
                level.m_7106_(EnigmaticAddonParticles.ABYSS_CHAOS, msg.x, msg.y + 0.5, msg.z, Math.cos(angle) * 0.3, 0.1, Math.sin(angle) * 0.3);
            }
            // Volume 1, pitch 0.5, no distance delay.
            level.m_7785_(msg.x, msg.y, msg.z, SoundEvents.f_11913_, SoundSource.HOSTILE, 1.0F, 0.5F, false);
        }));
        ctx.get().setPacketHandled(true);
    }
}
