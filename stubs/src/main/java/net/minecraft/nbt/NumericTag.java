// Stand-in for Minecraft 1.20.1's numeric tags (byte/short/int/long/float/double in one class, keyed by type id).
package net.minecraft.nbt;

public class NumericTag implements Tag {
    private final byte id; private final Number value;
    private NumericTag(byte id, Number value) { this.id = id; this.value = value; }
    public static NumericTag of(int id, Number v) {
        return new NumericTag((byte) id, switch (id) { case 1 -> v.byteValue(); case 2 -> v.shortValue(); case 3 -> v.intValue(); case 4 -> v.longValue(); case 5 -> v.floatValue(); default -> v.doubleValue(); });
    }
    @Override public byte m_7060_() { return id; }
    @Override public NumericTag m_6426_() { return this; }
    public Number m_8103_() { return value; }
    @Override public boolean equals(Object o) { return o instanceof NumericTag n && n.id == id && n.value.equals(value); }
    @Override public int hashCode() { return value.hashCode() * 31 + id; }
    /**
     * Longs print with a lower-case l here, whereas Minecraft's SNBT writes an upper-case L.
     */
    @Override public String toString() { return value + (id == 3 ? "" : String.valueOf("bsilfd".charAt(id - 1))); }
}
