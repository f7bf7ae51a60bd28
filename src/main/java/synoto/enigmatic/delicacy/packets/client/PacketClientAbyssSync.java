/*
 * Client-side handler for PacketAbyssSync: copies the tick value carried by the message into the
 * local player's abyss data capability, so the client mirrors the count the server sent.
 */
package synoto.enigmatic.delicacy.packets.client;

import synoto.enigmatic.addon.handlers.SuperAddonHandler;
import synoto.enigmatic.delicacy.contents.objects.abyss.AbyssDataCapability;
import synoto.enigmatic.delicacy.packets.server.PacketAbyssSync;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.network.NetworkEvent;

@OnlyIn(Dist.CLIENT)
public class PacketClientAbyssSync {
    public static void handlePacket(PacketAbyssSync msg, Supplier<NetworkEvent.Context> contextSupplier) {
        Player player = Minecraft.m_91087_().f_91074_;
        // The player reference is null while no world is loaded, and the update is then dropped;
        // it is also dropped when the capability is absent.
        if (player != null) {
            SuperAddonHandler.getCapability(player, AbyssDataCapability.ABYSS_DATA).ifPresent(cap -> cap.setTick(msg.tick));
        }
    }
}
