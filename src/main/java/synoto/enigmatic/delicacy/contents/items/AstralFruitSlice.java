/*
 * Epic-rarity food whose food values come from EnigmaticFoods.ASTRAL_FRUIT_SLICE, built on the
 * Farmer's Delight consumable item.
 */
package synoto.enigmatic.delicacy.contents.items;

import synoto.enigmatic.delicacy.contents.EnigmaticFoods;

import net.minecraft.world.item.Rarity;

import vectorwing.farmersdelight.common.item.ConsumableItem;
import vectorwing.farmersdelight.common.registry.ModItems;

public class AstralFruitSlice extends ConsumableItem {
    public AstralFruitSlice() {
        super(ModItems.foodItem(EnigmaticFoods.ASTRAL_FRUIT_SLICE.m_38767_()).m_41497_(Rarity.EPIC), true);
    }
}
