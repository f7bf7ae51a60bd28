// Stand-in for Enigmatic Legacy's ItemBasePotion: single-stack potion item properties.
package com.aizistral.enigmaticlegacy.items.generic;

public class ItemBasePotion extends ItemBase {
    public ItemBasePotion(Properties properties) {
        super(properties);
    }

    public static Properties getDefaultProperties() {
        return new Properties().m_41487_(1);
    }
}
