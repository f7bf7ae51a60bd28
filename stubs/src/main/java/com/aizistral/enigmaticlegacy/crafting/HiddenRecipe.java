// Stand-in for Enigmatic Legacy's HiddenRecipe: stores 3x3 shaped recipes.
package com.aizistral.enigmaticlegacy.crafting;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public class HiddenRecipe {
    public record Entry(ItemStack result, ItemStack[] grid) {}

    private static final List<Entry> RECIPES = new ArrayList<>();

    public static void addRecipe(ItemStack result, ItemStack[] grid) {
        RECIPES.add(new Entry(result, grid.clone()));
    }

    public static List<Entry> getRecipes() {
        return Collections.unmodifiableList(RECIPES);
    }
}
