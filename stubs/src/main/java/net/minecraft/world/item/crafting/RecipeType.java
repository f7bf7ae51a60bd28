// Stand-in for Minecraft 1.20.1's RecipeType: a named recipe kind.
package net.minecraft.world.item.crafting;

import net.minecraft.resources.ResourceLocation;

public interface RecipeType<T extends Recipe<?>> {
    RecipeType<CraftingRecipe> f_44107_ = m_44119_("crafting");
    RecipeType<SmeltingRecipe> f_44108_ = m_44119_("smelting");
    RecipeType<CampfireCookingRecipe> f_44111_ = m_44119_("campfire_cooking");
    /**
     * Registers nothing, unlike Minecraft, which adds the type to the registry.
     */
    static <T extends Recipe<?>> RecipeType<T> m_44119_(String id) { return simple(new ResourceLocation("minecraft", id)); }
    static <T extends Recipe<?>> RecipeType<T> simple(ResourceLocation id) { String s = id.toString(); return new RecipeType<T>() { public String toString() { return s; } }; }
}
