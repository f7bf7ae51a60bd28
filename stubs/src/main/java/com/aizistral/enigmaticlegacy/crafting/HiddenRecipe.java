// Stand-in for Enigmatic Legacy's HiddenRecipe: stores 3x3 shaped recipes and matches grids by item.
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

    public static ItemStack getResult(ItemStack[] grid) {
        outer:
        for (Entry e : RECIPES) {
            if (grid.length != e.grid.length) continue;
            for (int i = 0; i < grid.length; i++) {
                ItemStack a = grid[i] == null ? ItemStack.f_41583_ : grid[i], b = e.grid[i];
                if (a.m_41619_() != b.m_41619_() || !a.m_41619_() && a.m_41720_() != b.m_41720_()) continue outer;
            }
            return e.result.m_41777_();
        }
        return ItemStack.f_41583_;
    }
}
