// Stand-in for Forge's BrewingRecipeRegistry: the list of added brewing recipes and the output lookup.
package net.minecraftforge.common.brewing;

import java.util.*;
import net.minecraft.world.item.ItemStack;

public class BrewingRecipeRegistry {
    private static final List<IBrewingRecipe> recipes = new ArrayList<>();
    public static synchronized boolean addRecipe(IBrewingRecipe recipe) { return recipes.add(recipe); }
    public static synchronized List<IBrewingRecipe> getRecipes() { return Collections.unmodifiableList(new ArrayList<>(recipes)); }
    public static synchronized ItemStack getOutput(ItemStack input, ItemStack ingredient) {
        if (input.m_41619_() || input.m_41613_() != 1 || ingredient.m_41619_()) return ItemStack.f_41583_;
        for (IBrewingRecipe r : recipes) { ItemStack out = r.getOutput(input, ingredient); if (!out.m_41619_()) return out; }
        return ItemStack.f_41583_;
    }
}
