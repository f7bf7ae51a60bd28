// Stand-in for Minecraft 1.20.1's ListTag: an ordered list of tags of one type.
package net.minecraft.nbt;

import java.util.*;

public class ListTag extends AbstractList<Tag> implements Tag {
    private final List<Tag> list = new ArrayList<>();
    @Override public byte m_7060_() { return 9; }
    public int m_7264_() { return list.isEmpty() ? 0 : list.get(0).m_7060_(); }
    @Override public ListTag m_6426_() { ListTag l = new ListTag(); for (Tag t : list) l.list.add(t.m_6426_()); return l; }
    @Override public Tag get(int i) { return list.get(i); }
    /**
     * No type check in this stub, unlike Minecraft, where setting a tag whose type differs from
     * the list's throws UnsupportedOperationException.
     */
    @Override public Tag set(int i, Tag t) { return list.set(i, t); }
    @Override public void add(int i, Tag t) {
        if (!list.isEmpty() && t.m_7060_() != m_7264_()) throw new UnsupportedOperationException("Trying to add tag of type " + t.m_7060_() + " to list of " + m_7264_());
        list.add(i, t);
    }
    @Override public Tag remove(int i) { return list.remove(i); }
    @Override public int size() { return list.size(); }
    public CompoundTag m_128728_(int i) { return i >= 0 && i < size() && get(i) instanceof CompoundTag c ? c : new CompoundTag(); }
}
