/*
 * Defines a magenta, uncommon drink-style food. Its food values come from the CELESTIAL_CUSTARD
 * builder in EnigmaticFoods, layered on Farmer's Delight drink item properties.
 */
package synoto.enigmatic.delicacy.contents.item.food.enigmatic;

import synoto.enigmatic.delicacy.contents.item.generic.BaseEnigmaticFood;
import synoto.enigmatic.delicacy.contents.item.generic.EnigmaticFoods;
import synoto.enigmatic.legacy.api.item.IAmulet;

import net.minecraft.world.item.Rarity;

import vectorwing.farmersdelight.common.registry.ModItems;

public class CelestialCustard extends BaseEnigmaticFood {
    public CelestialCustard() {
        // The builder is built once here, so the food values are fixed when the item is
        // constructed.
        super(ModItems.drinkItem().food(EnigmaticFoods.CELESTIAL_CUSTARD.build()).rarity(Rarity.UNCOMMON));
    }

    @Override
    public IAmulet.Color getColor() {
        return IAmulet.Color.MAGENTA;
    }
}
