// Stand-in for Enigmatic Legacy's ItemNBTHelper: reads/writes values in an ItemStack's tag.
package com.aizistral.enigmaticlegacy.helpers;

import net.minecraft.world.item.ItemStack;

public class ItemNBTHelper {
    public static boolean getBoolean(ItemStack stack, String key, boolean def) {
        return stack.m_41782_() && stack.m_41783_().m_128441_(key) ? stack.m_41783_().m_128471_(key) : def;
    }

    public static void setBoolean(ItemStack stack, String key, boolean value) {
        stack.m_41784_().m_128379_(key, value);
    }

    public static void setFloat(ItemStack stack, String key, float value) {
        stack.m_41784_().m_128350_(key, value);
    }
}
