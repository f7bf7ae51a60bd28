// Stand-in for Minecraft 1.20.1's CompoundTag: typed key/value storage with deep copy.
package net.minecraft.nbt;

import java.util.*;
import javax.annotation.Nullable;

public class CompoundTag implements Tag {
    /**
     * Keys keep insertion order here through the linked map, whereas Minecraft's CompoundTag holds
     * them in a plain hash map with no set order, which also changes toString order.
     */
    private final Map<String, Tag> tags = new LinkedHashMap<>();
    @Override public byte m_7060_() { return 10; }
    @Override public CompoundTag m_6426_() { CompoundTag c = new CompoundTag(); tags.forEach((k, v) -> c.tags.put(k, v.m_6426_())); return c; }
    @Nullable public Tag m_128365_(String key, Tag tag) { return tags.put(key, Objects.requireNonNull(tag)); }
    public void m_128344_(String key, byte v) { tags.put(key, NumericTag.of(1, v)); }
    public void m_128405_(String key, int v) { tags.put(key, NumericTag.of(3, v)); }
    public void m_128350_(String key, float v) { tags.put(key, NumericTag.of(5, v)); }
    public void m_128347_(String key, double v) { tags.put(key, NumericTag.of(6, v)); }
    public void m_128359_(String key, String v) { tags.put(key, StringTag.m_129297_(v)); }
    public void m_128379_(String key, boolean v) { m_128344_(key, (byte) (v ? 1 : 0)); }
    public void m_128385_(String key, int[] v) { tags.put(key, new IntArrayTag(v)); }
    public byte m_128435_(String key) { Tag t = tags.get(key); return t == null ? 0 : t.m_7060_(); }
    public boolean m_128441_(String key) { return tags.containsKey(key); }
    public boolean m_128425_(String key, int type) { int t = m_128435_(key); return t == type || type == 99 && t >= 1 && t <= 6; }
    private Number num(String key) { return tags.get(key) instanceof NumericTag n ? n.m_8103_() : 0; }
    public byte m_128445_(String key) { return num(key).byteValue(); }
    public int m_128451_(String key) { return num(key).intValue(); }
    public float m_128457_(String key) { return num(key).floatValue(); }
    public double m_128459_(String key) { return num(key).doubleValue(); }
    public boolean m_128471_(String key) { return m_128445_(key) != 0; }
    public String m_128461_(String key) { return tags.get(key) instanceof StringTag s ? s.m_7916_() : ""; }
    public int[] m_128465_(String key) { return tags.get(key) instanceof IntArrayTag a ? a.m_128648_() : new int[0]; }
    public CompoundTag m_128469_(String key) { return tags.get(key) instanceof CompoundTag c ? c : new CompoundTag(); }
    public ListTag m_128437_(String key, int type) { return tags.get(key) instanceof ListTag l && (l.isEmpty() || l.m_7264_() == type) ? l : new ListTag(); }
    public void m_128473_(String key) { tags.remove(key); }
    public Set<String> m_128431_() { return tags.keySet(); }
    public boolean m_128456_() { return tags.isEmpty(); }
    @Override public boolean equals(Object o) { return o instanceof CompoundTag c && c.tags.equals(tags); }
    @Override public int hashCode() { return tags.hashCode(); }
    @Override public String toString() { StringJoiner j = new StringJoiner(",", "{", "}"); tags.forEach((k, v) -> j.add(k + ":" + v)); return j.toString(); }
}
