/*
 * Defines a violet, uncommon food built from the MELTED_AMETHYST_CHEESE values that hands back an
 * empty bucket as its crafting remainder.
 */
package synoto.enigmatic.delicacy.contents.item.food.enigmatic;

import synoto.enigmatic.delicacy.contents.item.generic.BaseEnigmaticFood;
import synoto.enigmatic.delicacy.contents.item.generic.EnigmaticFoods;
import synoto.enigmatic.legacy.api.item.IAmulet;
import synoto.enigmatic.legacy.api.item.IItemHelper;

import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;

public class MeltedAmethystCheese extends BaseEnigmaticFood {
    public MeltedAmethystCheese() {
        // The bucket remainder is set on the properties, so crafting with the cheese leaves a
        // bucket in the grid.
        super(IItemHelper.singleProperties().craftRemainder(Items.BUCKET)
                .food(EnigmaticFoods.MELTED_AMETHYST_CHEESE.build()).rarity(Rarity.UNCOMMON));
    }

    @Override
    public IAmulet.Color getColor() {
        return IAmulet.Color.VIOLET;
    }
}
