// Stand-in for Farmer's Delight's FuelItem: an item with a furnace burn time.
package vectorwing.farmersdelight.common.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeType;

public class FuelItem extends Item {
    public final int burnTime;

    public FuelItem(Item.Properties properties, int burnTime) { super(properties); this.burnTime = burnTime; }

    public int getBurnTime(ItemStack stack, RecipeType<?> recipeType) { return burnTime; }
}
