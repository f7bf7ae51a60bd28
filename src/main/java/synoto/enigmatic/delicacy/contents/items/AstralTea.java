/*
 * Rare drink built from Farmer's Delight drink properties, with its food values taken from
 * EnigmaticFoods.ASTRAL_TEA.
 */
package synoto.enigmatic.delicacy.contents.items;

import synoto.enigmatic.delicacy.contents.EnigmaticFoods;

import net.minecraft.world.item.Rarity;

import vectorwing.farmersdelight.common.item.DrinkableItem;
import vectorwing.farmersdelight.common.registry.ModItems;

public class AstralTea extends DrinkableItem {
    public AstralTea() {
        super(ModItems.drinkItem().m_41489_(EnigmaticFoods.ASTRAL_TEA.m_38767_()).m_41497_(Rarity.RARE));
    }
}
