// Stand-in for Minecraft 1.20.1's ItemCooldowns: per-item cooldown ticks, counted down by m_41518_.
package net.minecraft.world.item;

import java.util.*;

public class ItemCooldowns {
    private final Map<Item, int[]> cooldowns = new HashMap<>();
    public boolean m_41519_(Item item) { return m_41521_(item, 0) > 0; }
    public float m_41521_(Item item, float partial) { int[] c = cooldowns.get(item); return c == null ? 0 : Math.max(0, (c[0] - partial) / c[1]); }
    public void m_41524_(Item item, int ticks) { cooldowns.put(item, new int[]{ticks, ticks}); }
    public void m_41527_(Item item) { cooldowns.remove(item); }
    public void m_41518_() { cooldowns.values().removeIf(c -> --c[0] <= 0); }
}
