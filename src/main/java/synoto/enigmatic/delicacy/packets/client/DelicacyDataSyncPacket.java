/*
 * Payload carrying one NBT compound of delicacy data. The stream codec sends it with write and
 * rebuilds it with the buffer constructor, so the two must handle the same fields.
 */
package synoto.enigmatic.delicacy.packets.client;

import synoto.enigmatic.legacy.EnigmaticLegacy;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public record DelicacyDataSyncPacket(CompoundTag dataTag) implements CustomPacketPayload {
    /**
     * The id is built under the legacy mod's namespace, not enigmaticdelicacy, and must not clash
     * with other payloads there.
     */
    public static final Type<DelicacyDataSyncPacket> TYPE = new Type<>(EnigmaticLegacy.location("delicacy_data_sync"));
    /**
     * Pairs the instance write method with the reading constructor. The constructor's
     * FriendlyByteBuf parameter accepts the registry buffer because it is a subclass.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, DelicacyDataSyncPacket> STREAM_CODEC = CustomPacketPayload
            .codec(DelicacyDataSyncPacket::write, DelicacyDataSyncPacket::new);

    public DelicacyDataSyncPacket(FriendlyByteBuf inputStream) {
        // Reads back the single tag that write puts on the stream.
        this(inputStream.readNbt());
    }

    public void write(RegistryFriendlyByteBuf outputStream) {
        outputStream.writeNbt(this.dataTag);
    }

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
