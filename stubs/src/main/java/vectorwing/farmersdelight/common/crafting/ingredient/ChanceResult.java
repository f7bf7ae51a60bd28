// Stand-in for Farmer's Delight's ChanceResult: an output stack of a cutting recipe.
package vectorwing.farmersdelight.common.crafting.ingredient;

import net.minecraft.world.item.ItemStack;

public class ChanceResult {
    private final ItemStack stack;

    public ChanceResult(ItemStack stack, float chance) { this.stack = stack; }

    public ItemStack getStack() { return stack; }
}
