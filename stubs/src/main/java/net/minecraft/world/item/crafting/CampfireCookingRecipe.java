// Stand-in for Minecraft 1.20.1's CampfireCookingRecipe.
package net.minecraft.world.item.crafting;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class CampfireCookingRecipe extends AbstractCookingRecipe {
    /**
     * Reads no JSON, unlike Minecraft's campfire serializer, which parses it.
     */
    private static final RecipeSerializer<CampfireCookingRecipe> SERIALIZER = new RecipeSerializer<>() {};
    public CampfireCookingRecipe(ResourceLocation id, String group, CookingBookCategory category, Ingredient ingredient, ItemStack result, float experience, int cookingTime) {
        super(RecipeType.f_44111_, id, group, category, ingredient, result, experience, cookingTime);
    }
    public RecipeSerializer<?> m_7707_() { return SERIALIZER; }
}
