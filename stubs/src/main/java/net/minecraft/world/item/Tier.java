// Stand-in for Minecraft 1.20.1's Tier: a tool material.
package net.minecraft.world.item;

public interface Tier {
    default int m_6609_() { return 0; }
    default float m_6631_() { return 0.0F; }
}
