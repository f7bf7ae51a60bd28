/*
 * Client-side handlers that apply synced attachment data. The delicacy data packet overwrites the
 * local player's attachment. The fading packet looks up an entity by id in the client level and
 * overwrites that entity's fading attachment. In both cases the attachment's load call receives
 * the packet's tag as is.
 */
package synoto.enigmatic.delicacy.packets;

import synoto.enigmatic.delicacy.contents.attachement.DelicacyData;
import synoto.enigmatic.delicacy.contents.attachement.FadingData;
import synoto.enigmatic.delicacy.packets.client.DelicacyDataSyncPacket;
import synoto.enigmatic.delicacy.packets.client.FadingSyncPacket;
import synoto.enigmatic.delicacy.registries.DelicacyAttachments;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class ClientPackets {
    public static void handle(DelicacyDataSyncPacket packet) {
        Player player = Minecraft.getInstance().player;
        // With no local player, for example before a world is joined, the packet is dropped.
        if (player != null) {
            player.getData(DelicacyAttachments.DELICACY_DATA).load(packet.dataTag());
        }
    }

    public static void handle(FadingSyncPacket packet) {
        ClientLevel level = Minecraft.getInstance().level;
        // A missing level, or an id that is not loaded on this client, drops the update silently
        // rather than queuing it.
        if (level != null) {
            Entity entity = level.getEntity(packet.entityId());
            if (entity != null) {
                entity.getData(DelicacyAttachments.FADING).load(packet.dataTag());
            }
        }
    }
}
