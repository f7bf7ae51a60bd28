// Stand-in for Minecraft 1.20.1's EnchantmentCategory: which items an enchantment fits.
package net.minecraft.world.item.enchantment;

public enum EnchantmentCategory {
    BREAKABLE, WEAPON, DIGGER, VANISHABLE;
}
