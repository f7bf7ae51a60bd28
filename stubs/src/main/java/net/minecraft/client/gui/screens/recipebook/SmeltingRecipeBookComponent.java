// Stand-in for Minecraft 1.20.1's SmeltingRecipeBookComponent: the smelting recipe book.
package net.minecraft.client.gui.screens.recipebook;

public class SmeltingRecipeBookComponent extends AbstractFurnaceRecipeBookComponent {}
