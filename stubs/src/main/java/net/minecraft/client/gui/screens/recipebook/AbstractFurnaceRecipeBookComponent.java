// Stand-in for Minecraft 1.20.1's AbstractFurnaceRecipeBookComponent: the furnace-style recipe book.
package net.minecraft.client.gui.screens.recipebook;

public abstract class AbstractFurnaceRecipeBookComponent extends RecipeBookComponent {}
