/*
 * Payload pairing an entity id with an NBT compound of fading data. write sends the int and then
 * the tag, and the buffer constructor reads them back in the same order.
 */
package synoto.enigmatic.delicacy.packets.client;

import synoto.enigmatic.legacy.EnigmaticLegacy;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public record FadingSyncPacket(int entityId, CompoundTag dataTag) implements CustomPacketPayload {
    /**
     * The id is built under the legacy mod's namespace, like the delicacy data payload, and must
     * be distinct from it.
     */
    public static final Type<FadingSyncPacket> TYPE = new Type<>(EnigmaticLegacy.location("fading_sync"));
    public static final StreamCodec<RegistryFriendlyByteBuf, FadingSyncPacket> STREAM_CODEC = CustomPacketPayload
            .codec(FadingSyncPacket::write, FadingSyncPacket::new);

    public FadingSyncPacket(FriendlyByteBuf inputStream) {
        // Java evaluates the arguments left to right, so the int is read before the tag. Reversing
        // write's order would misread the stream.
        this(inputStream.readInt(), inputStream.readNbt());
    }

    public void write(RegistryFriendlyByteBuf outputStream) {
        outputStream.writeInt(this.entityId);
        outputStream.writeNbt(this.dataTag);
    }

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
