// Stand-in for Farmer's Delight's FuelItem: an item with a furnace burn time.
package vectorwing.farmersdelight.common.item;

import net.minecraft.world.item.Item;

public class FuelItem extends Item {
    public FuelItem(Item.Properties properties, int burnTime) { super(properties); }
}
