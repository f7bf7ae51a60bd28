/*
 * Defines a ConsumableItem built from ModItems.foodItem for EnigmaticFoods.ENCHANTED_BERRY_PIE at
 * Rarity.RARE, passing true as the constructor's second argument.
 */
package synoto.enigmatic.delicacy.contents.items;

import synoto.enigmatic.delicacy.contents.EnigmaticFoods;

import net.minecraft.world.item.Rarity;

import vectorwing.farmersdelight.common.item.ConsumableItem;
import vectorwing.farmersdelight.common.registry.ModItems;

public class EnchantedBerryPieSlice extends ConsumableItem {
    public EnchantedBerryPieSlice() {
        super(ModItems.foodItem(EnigmaticFoods.ENCHANTED_BERRY_PIE)
                        .m_41497_(Rarity.RARE),
            true);
    }
}
