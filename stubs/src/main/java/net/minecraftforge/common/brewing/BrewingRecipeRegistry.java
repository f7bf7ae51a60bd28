// Stand-in for Forge's BrewingRecipeRegistry: the list of added brewing recipes.
package net.minecraftforge.common.brewing;

import java.util.*;

public class BrewingRecipeRegistry {
    private static final List<IBrewingRecipe> recipes = new ArrayList<>();
    public static synchronized boolean addRecipe(IBrewingRecipe recipe) { return recipes.add(recipe); }
    public static synchronized List<IBrewingRecipe> getRecipes() { return Collections.unmodifiableList(new ArrayList<>(recipes)); }
}
