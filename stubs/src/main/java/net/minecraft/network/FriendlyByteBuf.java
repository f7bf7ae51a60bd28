// Stand-in for Minecraft 1.20.1's FriendlyByteBuf: a growable big-endian byte buffer with read/write indices (no netty).
package net.minecraft.network;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;

public class FriendlyByteBuf {
    private byte[] data = new byte[16]; private int writer, reader;
    public FriendlyByteBuf() { }
    public FriendlyByteBuf(byte[] bytes) { writeBytes(bytes); }

    private FriendlyByteBuf put(long v, int n) {
        if (writer + n > data.length) data = Arrays.copyOf(data, data.length * 2 + n);
        for (int i = n - 1; i >= 0; i--) data[writer++] = (byte) (v >>> (8 * i));
        return this;
    }
    private long get(int n) {
        if (reader + n > writer) throw new IndexOutOfBoundsException("readerIndex(" + reader + ") + length(" + n + ") exceeds writerIndex(" + writer + ")");
        long v = 0; for (int i = 0; i < n; i++) v = v << 8 | (data[reader++] & 0xFF); return v;
    }
    public int readableBytes() { return writer - reader; }
    public FriendlyByteBuf writeByte(int v) { return put(v, 1); }
    public FriendlyByteBuf writeBoolean(boolean v) { return put(v ? 1 : 0, 1); }
    public FriendlyByteBuf writeShort(int v) { return put(v, 2); }
    public FriendlyByteBuf writeInt(int v) { return put(v, 4); }
    public FriendlyByteBuf writeLong(long v) { return put(v, 8); }
    public FriendlyByteBuf writeFloat(float v) { return writeInt(Float.floatToIntBits(v)); }
    public FriendlyByteBuf writeDouble(double v) { return writeLong(Double.doubleToLongBits(v)); }
    public FriendlyByteBuf writeBytes(byte[] b) { for (byte x : b) put(x, 1); return this; }
    public byte readByte() { return (byte) get(1); }
    public boolean readBoolean() { return get(1) != 0; }
    public short readShort() { return (short) get(2); }
    public int readInt() { return (int) get(4); }
    public long readLong() { return get(8); }
    public float readFloat() { return Float.intBitsToFloat(readInt()); }
    public double readDouble() { return Double.longBitsToDouble(readLong()); }
    public byte[] readBytes(int n) { byte[] b = new byte[n]; for (int i = 0; i < n; i++) b[i] = readByte(); return b; }

    public FriendlyByteBuf m_130130_(int v) { while ((v & ~0x7F) != 0) { writeByte(v & 0x7F | 0x80); v >>>= 7; } return writeByte(v); }
    public int m_130242_() { int v = 0, s = 0; byte b; do { b = readByte(); v |= (b & 0x7F) << s; s += 7; } while ((b & 0x80) != 0 && s < 35); return v; }
    public FriendlyByteBuf m_130070_(String s) { byte[] b = s.getBytes(StandardCharsets.UTF_8); m_130130_(b.length); return writeBytes(b); }
    public String m_130277_() { return new String(readBytes(m_130242_()), StandardCharsets.UTF_8); }
    public FriendlyByteBuf m_130085_(ResourceLocation id) { return m_130070_(id.toString()); }
    public ResourceLocation m_130281_() { return new ResourceLocation(m_130277_()); }
    public FriendlyByteBuf m_130064_(BlockPos p) { return writeInt(p.m_123341_()).writeInt(p.m_123342_()).writeInt(p.m_123343_()); }
    public BlockPos m_130135_() { return new BlockPos(readInt(), readInt(), readInt()); }
}
