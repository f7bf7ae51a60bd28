// Stand-in for Minecraft 1.20.1's EnchantmentCategory: which items an enchantment fits.
package net.minecraft.world.item.enchantment;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Vanishable;

public enum EnchantmentCategory {
    BREAKABLE, WEAPON, DIGGER, VANISHABLE;
    public boolean m_7454_(Item item) { return item.m_41465_() || this == VANISHABLE && item instanceof Vanishable; }
}
