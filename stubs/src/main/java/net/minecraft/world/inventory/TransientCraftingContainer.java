// Stand-in for Minecraft 1.20.1's TransientCraftingContainer: a crafting grid not backed by a block.
package net.minecraft.world.inventory;

import net.minecraft.world.SimpleContainer;

public class TransientCraftingContainer extends SimpleContainer implements CraftingContainer {
    private final int width, height;
    public TransientCraftingContainer(AbstractContainerMenu menu, int width, int height) { super(width * height); this.width = width; this.height = height; }
    public int m_39347_() { return width; }
    public int m_39346_() { return height; }
}
