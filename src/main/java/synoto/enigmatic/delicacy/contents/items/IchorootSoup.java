/*
 * Registers a rare bowl food whose food properties come from the EnigmaticFoods.ICHOROOT_SOUP
 * builder, wrapped through Farmer's Delight's ModItems.bowlFoodItem.
 */
package synoto.enigmatic.delicacy.contents.items;

import synoto.enigmatic.delicacy.contents.EnigmaticFoods;

import net.minecraft.world.item.Rarity;

import vectorwing.farmersdelight.common.item.ConsumableItem;
import vectorwing.farmersdelight.common.registry.ModItems;

public class IchorootSoup extends ConsumableItem {
    public IchorootSoup() {
        super(ModItems.bowlFoodItem(EnigmaticFoods.ICHOROOT_SOUP.m_38767_()).m_41497_(Rarity.RARE), true);
    }
}
