/*
 * Defines two aqua-colored uncommon items. One is the edible pastry built from SPARKLING_PASTRY
 * values; the other is a nested PlaceableItem that places a block and is tagged as enigmatic food
 * through IEnigmaticFood.
 */
package synoto.enigmatic.delicacy.contents.item.food.enigmatic;

import synoto.enigmatic.delicacy.api.item.IEnigmaticFood;
import synoto.enigmatic.delicacy.contents.item.generic.BaseEnigmaticFood;
import synoto.enigmatic.delicacy.contents.item.generic.EnigmaticFoods;
import synoto.enigmatic.legacy.api.item.IAmulet;
import synoto.enigmatic.legacy.api.item.IItemHelper;

import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.block.Block;

import vectorwing.farmersdelight.common.item.PlaceableItem;
import vectorwing.farmersdelight.common.registry.ModItems;

public class SparklingPastry extends BaseEnigmaticFood {
    public SparklingPastry() {
        super(ModItems.foodItem(EnigmaticFoods.SPARKLING_PASTRY.build()).rarity(Rarity.UNCOMMON));
    }

    @Override
    public IAmulet.Color getColor() {
        return IAmulet.Color.AQUA;
    }

    /**
     * No food properties are set here; the block to place comes from the caller. It repeats the
     * aqua color so both forms report the same one.
     */
    public static class PastryBlock extends PlaceableItem implements IEnigmaticFood {
        public PastryBlock(Block block) {
            super(block, IItemHelper.properties().rarity(Rarity.UNCOMMON));
        }

        @Override
        public IAmulet.Color getColor() {
            return IAmulet.Color.AQUA;
        }
    }
}
