// Stand-in for Minecraft 1.20.1's FriendlyByteBuf: a growable big-endian byte buffer with read/write indices (no netty).
package net.minecraft.network;

import java.util.Arrays;

public class FriendlyByteBuf {
    private byte[] data = new byte[16]; private int writer, reader;
    public FriendlyByteBuf() { }

    private FriendlyByteBuf put(long v, int n) {
        if (writer + n > data.length) data = Arrays.copyOf(data, data.length * 2 + n);
        for (int i = n - 1; i >= 0; i--) data[writer++] = (byte) (v >>> (8 * i));
        return this;
    }
    private long get(int n) {
        if (reader + n > writer) throw new IndexOutOfBoundsException("readerIndex(" + reader + ") + length(" + n + ") exceeds writerIndex(" + writer + ")");
        long v = 0; for (int i = 0; i < n; i++) v = v << 8 | (data[reader++] & 0xFF); return v;
    }
    public FriendlyByteBuf writeByte(int v) { return put(v, 1); }
    public FriendlyByteBuf writeBoolean(boolean v) { return put(v ? 1 : 0, 1); }
    public FriendlyByteBuf writeInt(int v) { return put(v, 4); }
    public FriendlyByteBuf writeLong(long v) { return put(v, 8); }
    public FriendlyByteBuf writeDouble(double v) { return writeLong(Double.doubleToLongBits(v)); }
    public byte readByte() { return (byte) get(1); }
    public boolean readBoolean() { return get(1) != 0; }
    public int readInt() { return (int) get(4); }
    public long readLong() { return get(8); }
    public double readDouble() { return Double.longBitsToDouble(readLong()); }

    public FriendlyByteBuf m_130130_(int v) { while ((v & ~0x7F) != 0) { writeByte(v & 0x7F | 0x80); v >>>= 7; } return writeByte(v); }
    /**
     * After five bytes this stub stops and returns what it has, whereas Minecraft throws "VarInt
     * too big" when a further byte is flagged.
     */
    public int m_130242_() { int v = 0, s = 0; byte b; do { b = readByte(); v |= (b & 0x7F) << s; s += 7; } while ((b & 0x80) != 0 && s < 35); return v; }
}
