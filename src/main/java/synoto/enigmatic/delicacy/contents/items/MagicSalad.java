/*
 * Defines a ConsumableItem from ModItems.bowlFoodItem for EnigmaticFoods.MAGIC_SALAD at
 * Rarity.RARE, with true passed as ConsumableItem's second constructor argument.
 */
package synoto.enigmatic.delicacy.contents.items;

import synoto.enigmatic.delicacy.contents.EnigmaticFoods;

import net.minecraft.world.item.Rarity;

import vectorwing.farmersdelight.common.item.ConsumableItem;
import vectorwing.farmersdelight.common.registry.ModItems;

public class MagicSalad extends ConsumableItem {
    public MagicSalad() {
        super(ModItems.bowlFoodItem(EnigmaticFoods.MAGIC_SALAD)
                        .m_41497_(Rarity.RARE),
                true);
    }
}
