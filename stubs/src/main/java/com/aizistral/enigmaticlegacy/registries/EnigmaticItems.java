// Stand-in for Enigmatic Legacy's EnigmaticItems: the EL items the program refers to, built once; those the data names are registered under their ids.
package com.aizistral.enigmaticlegacy.registries;

import com.aizistral.enigmaticlegacy.items.AstralDust;
import com.aizistral.enigmaticlegacy.items.ForbiddenFruit;
import com.aizistral.enigmaticlegacy.items.TheInfinitum;
import com.aizistral.enigmaticlegacy.items.generic.ItemBaseCurio;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraftforge.registries.ForgeRegistries;

public class EnigmaticItems {
    public static final AstralDust ASTRAL_DUST = new AstralDust();
    public static final Item ASTRAL_FRUIT = reg("astral_fruit", plain());
    /**
     * This and the other plain() fields are bare rare Items that are never registered, unlike
     * Enigmatic Legacy, where every one of these items is registered.
     */
    public static final Item ICHOR_BOTTLE = plain();
    public static final Item INFINIMEAL = plain();
    public static final Item RECALL_POTION = plain();
    public static final Item EARTH_HEART = plain();
    public static final Item UNHOLY_GRAIL = plain();
    public static final Item ABYSSAL_HEART = plain();
    public static final ItemBaseCurio BERSERK_CHARM = new ItemBaseCurio();
    public static final ItemBaseCurio CURSED_RING = reg("cursed_ring", new ItemBaseCurio());
    public static final ItemBaseCurio DESOLATION_RING = reg("desolation_ring", new ItemBaseCurio());
    public static final ItemBaseCurio ENIGMATIC_AMULET = new ItemBaseCurio();
    public static final ForbiddenFruit FORBIDDEN_FRUIT = new ForbiddenFruit();
    public static final TheInfinitum THE_INFINITUM = new TheInfinitum();

    private static <T extends Item> T reg(String name, T item) {
        ForgeRegistries.ITEMS.register(new ResourceLocation("enigmaticlegacy", name), item);
        return item;
    }

    private static Item plain() {
        return new Item(new Item.Properties().m_41497_(Rarity.RARE));
    }
}
