// Stand-in for Minecraft 1.20.1's RecipeUpdateListener: a screen that hosts a recipe book.
package net.minecraft.client.gui.screens.recipebook;

public interface RecipeUpdateListener {
    void m_6916_();

    RecipeBookComponent m_5564_();
}
