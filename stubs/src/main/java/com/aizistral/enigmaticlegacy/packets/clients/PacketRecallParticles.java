// Stand-in for Enigmatic Legacy's PacketRecallParticles: carries a position and particle count; the client draws nothing.
package com.aizistral.enigmaticlegacy.packets.clients;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class PacketRecallParticles {
    public final double x, y, z;
    public final int amount;
    public final boolean flag;

    public PacketRecallParticles(double x, double y, double z, int amount, boolean flag) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.amount = amount;
        this.flag = flag;
    }

    public static void encode(PacketRecallParticles msg, FriendlyByteBuf buf) {
        buf.writeDouble(msg.x);
        buf.writeDouble(msg.y);
        buf.writeDouble(msg.z);
        buf.writeInt(msg.amount);
        buf.writeBoolean(msg.flag);
    }

    public static PacketRecallParticles decode(FriendlyByteBuf buf) {
        return new PacketRecallParticles(buf.readDouble(), buf.readDouble(), buf.readDouble(), buf.readInt(), buf.readBoolean());
    }

    public static void handle(PacketRecallParticles msg, Supplier<NetworkEvent.Context> ctx) {
        // Only marks the packet handled, whereas Enigmatic Legacy's handler also spawns particles
        // around x, y and z on the client.
        ctx.get().setPacketHandled(true);
    }
}
