/*
 * Defines two green uncommon items. One is the edible slice built from STICKY_PIE values; the
 * other is a nested PlaceableItem for a placeable pie block, tagged as enigmatic food through
 * IEnigmaticFood.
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

public class StickyPieSlice extends BaseEnigmaticFood {
    public StickyPieSlice() {
        super(ModItems.foodItem(EnigmaticFoods.STICKY_PIE.build()).rarity(Rarity.UNCOMMON));
    }

    @Override
    public IAmulet.Color getColor() {
        return IAmulet.Color.GREEN;
    }

    /**
     * The block to place is supplied by the caller, and no food properties are set on this item.
     * It returns the same green as the slice so both forms agree.
     */
    public static class PieBlock extends PlaceableItem implements IEnigmaticFood {
        public PieBlock(Block block) {
            super(block, IItemHelper.properties().rarity(Rarity.UNCOMMON));
        }

        @Override
        public IAmulet.Color getColor() {
            return IAmulet.Color.GREEN;
        }
    }
}
