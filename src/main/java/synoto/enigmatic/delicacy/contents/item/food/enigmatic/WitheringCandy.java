/*
 * Defines a black, uncommon food built from the WITHERING_CANDY values.
 */
package synoto.enigmatic.delicacy.contents.item.food.enigmatic;

import synoto.enigmatic.delicacy.contents.item.generic.BaseEnigmaticFood;
import synoto.enigmatic.delicacy.contents.item.generic.EnigmaticFoods;
import synoto.enigmatic.legacy.api.item.IAmulet;
import synoto.enigmatic.legacy.api.item.IItemHelper;

import net.minecraft.world.item.Rarity;

public class WitheringCandy extends BaseEnigmaticFood {
    public WitheringCandy() {
        // It alone among these foods passes an argument, 32, to IItemHelper.properties.
        super(IItemHelper.properties(32).food(EnigmaticFoods.WITHERING_CANDY.build()).rarity(Rarity.UNCOMMON));
    }

    @Override
    public IAmulet.Color getColor() {
        return IAmulet.Color.BLACK;
    }
}
