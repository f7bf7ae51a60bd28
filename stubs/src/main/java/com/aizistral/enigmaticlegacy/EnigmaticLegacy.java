// Stand-in for Enigmatic Legacy's mod class: its legendary rarity and its packet channel.
package com.aizistral.enigmaticlegacy;

import com.aizistral.enigmaticlegacy.packets.clients.PacketRecallParticles;

import net.minecraft.ChatFormatting;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Rarity;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class EnigmaticLegacy {
    public static final String MODID = "enigmaticlegacy";
    public static final Rarity LEGENDARY = Rarity.create("LEGENDARY", ChatFormatting.GOLD);
    public static final SimpleChannel packetInstance = NetworkRegistry.ChannelBuilder.named(new ResourceLocation(MODID, "main"))
            .networkProtocolVersion(() -> "1").clientAcceptedVersions(v -> true).serverAcceptedVersions(v -> true).simpleChannel();

    static {
        // This stub registers only the recall-particles packet on the channel; Enigmatic Legacy
        // registers many more messages on it.
        packetInstance.registerMessage(0, PacketRecallParticles.class, PacketRecallParticles::encode, PacketRecallParticles::decode, PacketRecallParticles::handle);
    }
}
