// Stand-in for Minecraft 1.20.1's RecipeBookType.
package net.minecraft.world.inventory;

public enum RecipeBookType { CRAFTING, FURNACE, BLAST_FURNACE, SMOKER }
