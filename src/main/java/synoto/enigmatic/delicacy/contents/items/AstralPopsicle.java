/*
 * Rare food whose food values come from EnigmaticFoods.ASTRAL_POPSICLE, built on the Farmer's
 * Delight consumable item.
 */
package synoto.enigmatic.delicacy.contents.items;

import synoto.enigmatic.delicacy.contents.EnigmaticFoods;

import net.minecraft.world.item.Rarity;

import vectorwing.farmersdelight.common.item.ConsumableItem;
import vectorwing.farmersdelight.common.registry.ModItems;

public class AstralPopsicle extends ConsumableItem {
    public AstralPopsicle() {
        super(ModItems.foodItem(EnigmaticFoods.ASTRAL_POPSICLE.m_38767_()).m_41497_(Rarity.RARE), true);
    }
}
