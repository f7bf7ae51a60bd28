// Stand-in for Minecraft 1.20.1's Enchantments: the vanilla enchantments the program names (ids "minecraft:<name>").
package net.minecraft.world.item.enchantment;

import java.util.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;

public class Enchantments {
    static final Map<ResourceLocation, Enchantment> BUILT_IN = new LinkedHashMap<>();
    public static final Enchantment f_44962_ = reg("f_44962_", EnchantmentCategory.BREAKABLE);
    public static final Enchantment f_44963_ = reg("f_44963_", EnchantmentCategory.BREAKABLE);
    public static final Enchantment f_44986_ = reg("f_44986_", EnchantmentCategory.BREAKABLE);
    public static final Enchantment UNBREAKING = reg("unbreaking", EnchantmentCategory.BREAKABLE);
    public static final Enchantment FROST_WALKER = reg("frost_walker", EnchantmentCategory.BREAKABLE);
    private static Enchantment reg(String name, EnchantmentCategory c) {
        // Every entry gets all slots and uncommon rarity, unlike Minecraft, where each enchantment
        // has its own.
        Enchantment e = new Enchantment(Enchantment.Rarity.UNCOMMON, c, EquipmentSlot.values());
        BUILT_IN.put(new ResourceLocation("minecraft", name), e); return e;
    }
}
