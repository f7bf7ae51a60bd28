// Stand-in for Minecraft 1.20.1's SimpleCraftingRecipeSerializer: builds a custom recipe from id and category.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonObject;
import net.minecraft.resources.ResourceLocation;

public class SimpleCraftingRecipeSerializer<T extends CraftingRecipe> implements RecipeSerializer<T> {
    private final Factory<T> factory;
    public SimpleCraftingRecipeSerializer(Factory<T> factory) { this.factory = factory; }
    public T m_6729_(ResourceLocation id, JsonObject json) {
        CraftingBookCategory category = CraftingBookCategory.MISC;
        // Names match ignoring case here; Minecraft takes only the lower-case name, else misc.
        for (CraftingBookCategory c : CraftingBookCategory.values()) if (c.name().equalsIgnoreCase((json.has("category") ? json.get("category").getAsString() : "misc"))) category = c;
        return factory.create(id, category);
    }
    @FunctionalInterface public interface Factory<T extends CraftingRecipe> { T create(ResourceLocation id, CraftingBookCategory category); }
}
