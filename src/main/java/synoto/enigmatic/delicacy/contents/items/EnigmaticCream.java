/*
 * Uncommon bowl food built from the ENIGMATIC_CREAM food properties. Its only change to the
 * Farmer's Delight consumable is a fixed vanilla sound event used as the eating sound.
 */
package synoto.enigmatic.delicacy.contents.items;

import synoto.enigmatic.delicacy.contents.EnigmaticFoods;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.Rarity;

import vectorwing.farmersdelight.common.item.ConsumableItem;
import vectorwing.farmersdelight.common.registry.ModItems;

public class EnigmaticCream extends ConsumableItem {

    public EnigmaticCream() {
        super(ModItems.bowlFoodItem(EnigmaticFoods.ENIGMATIC_CREAM.m_38767_())
                        .m_41497_(Rarity.UNCOMMON),
                true);
    }

    @Override
    public SoundEvent m_6061_() {
        return SoundEvents.f_11970_;
    }
}
