/*
 * Defines a red, uncommon Farmer's Delight bowl food. Its food values switch to a compat variant
 * when CompatHandler.isMNDLoaded reports true.
 */
package synoto.enigmatic.delicacy.contents.item.food.enigmatic;

import synoto.enigmatic.delicacy.compat.CompatHandler;
import synoto.enigmatic.delicacy.compat.mynetherdelight.NetherDelightCompatHandler;
import synoto.enigmatic.delicacy.contents.item.generic.BaseEnigmaticFood;
import synoto.enigmatic.delicacy.contents.item.generic.EnigmaticFoods;
import synoto.enigmatic.legacy.api.item.IAmulet;

import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Rarity;

import vectorwing.farmersdelight.common.registry.ModItems;

public class PassionFriedRice extends BaseEnigmaticFood {
    public PassionFriedRice() {
        // bowlFoodItem needs finished FoodProperties, so the compat choice is resolved by a static
        // helper before the super call.
        super(ModItems.bowlFoodItem(getCompatFoodProperties()).rarity(Rarity.UNCOMMON));
    }

    /**
     * When that check is true, the PASSION_FRIED_RICE builder is passed through
     * NetherDelightCompatHandler; otherwise it is built as is.
     */
    private static FoodProperties getCompatFoodProperties() {
        FoodProperties.Builder builder = EnigmaticFoods.PASSION_FRIED_RICE;
        if (CompatHandler.isMNDLoaded()) {
            return NetherDelightCompatHandler.getFoodProperties(builder);
        }
        return builder.build();
    }

    @Override
    public IAmulet.Color getColor() {
        return IAmulet.Color.RED;
    }
}
