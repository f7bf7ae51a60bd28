package synoto.enigmatic.delicacy.contents.items;

import synoto.enigmatic.delicacy.contents.EnigmaticFoods;

import net.minecraft.world.item.Rarity;

import vectorwing.farmersdelight.common.item.ConsumableItem;
import vectorwing.farmersdelight.common.registry.ModItems;

/**
 * A serving of the balanced stewed soup feast, eaten from a bowl.
 */
public class BalancedStewedSoup extends ConsumableItem {
    public BalancedStewedSoup() {
        super(ModItems.bowlFoodItem(EnigmaticFoods.BALANCED_STEW_SOUP.m_38767_()).m_41497_(Rarity.EPIC), true);
    }
}
