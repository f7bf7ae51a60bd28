// Stand-in for Enigmatic Legacy's ItemBase: plain Item with EL's default properties and number formatting.
package com.aizistral.enigmaticlegacy.items.generic;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;

public class ItemBase extends Item {
    public ItemBase(Properties properties) {
        super(properties);
    }

    public static Properties getDefaultProperties() {
        return new Properties();
    }

    public CreativeModeTab getCreativeTab() {
        return null;
    }

    public static String minimizeNumber(double number) {
        return number == Math.rint(number) ? String.valueOf((long) number) : String.valueOf(number);
    }
}
