// Stand-in for Minecraft 1.20.1's CustomRecipe: a code-defined crafting recipe.
package net.minecraft.world.item.crafting;

import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public abstract class CustomRecipe implements CraftingRecipe {
    private final ResourceLocation id; private final CraftingBookCategory category;
    public CustomRecipe(ResourceLocation id, CraftingBookCategory category) { this.id = id; this.category = category; }
    public ResourceLocation m_6423_() { return id; }
    public CraftingBookCategory m_245232_() { return category; }
    public ItemStack m_8043_(RegistryAccess access) { return ItemStack.f_41583_; }
}
