// Stand-in for Minecraft 1.20.1's nbt Tag: type id, deep copy and string form.
package net.minecraft.nbt;

public interface Tag {
    byte m_7060_();
    Tag m_6426_();
    default String m_7916_() { return toString(); }
}
