/*
 * Defines a ConsumableItem whose properties come from ModItems.foodItem for
 * EnigmaticFoods.COSMIC_CAKE_SLICE, marked Rarity.EPIC and further adjusted by m_41486_.
 */
package synoto.enigmatic.delicacy.contents.items;

import synoto.enigmatic.delicacy.contents.EnigmaticFoods;

import net.minecraft.world.item.Rarity;

import vectorwing.farmersdelight.common.item.ConsumableItem;
import vectorwing.farmersdelight.common.registry.ModItems;

public class CosmicCakeSlice extends ConsumableItem {
    public CosmicCakeSlice() {
        super(ModItems.foodItem(EnigmaticFoods.COSMIC_CAKE_SLICE)
                .m_41497_(Rarity.EPIC)
                .m_41486_());
    }
}
