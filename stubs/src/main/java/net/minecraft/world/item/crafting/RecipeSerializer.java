// Stand-in for Minecraft 1.20.1's RecipeSerializer: identifies a recipe kind (no JSON/network reading here).
package net.minecraft.world.item.crafting;

public interface RecipeSerializer<T extends Recipe<?>> {}
