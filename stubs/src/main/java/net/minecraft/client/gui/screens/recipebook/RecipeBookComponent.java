// Stand-in for Minecraft 1.20.1's RecipeBookComponent: a 147x166 side panel that toggles and shifts the screen; has no recipes or controls, so it takes no input; draws nothing.
package net.minecraft.client.gui.screens.recipebook;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarratableEntry;
import net.minecraft.world.inventory.RecipeBookMenu;
import net.minecraft.world.inventory.Slot;

public class RecipeBookComponent implements Renderable, GuiEventListener, NarratableEntry {
    public static final int WIDTH = 147, HEIGHT = 166;
    protected Minecraft minecraft;
    protected RecipeBookMenu<?> menu;
    private int width, height, imageWidth = 176;
    private boolean visible, widthTooNarrow;
    public int updates;

    public void m_100309_(int width, int height, Minecraft minecraft, boolean widthTooNarrow, RecipeBookMenu<?> menu) {
        this.width = width; this.height = height; this.minecraft = minecraft; this.widthTooNarrow = widthTooNarrow; this.menu = menu;
    }

    public int m_181401_(int width, int imageWidth) {
        this.imageWidth = imageWidth;
        return visible && !widthTooNarrow ? left() + WIDTH + 2 : (width - imageWidth) / 2;
    }

    public void m_100384_() { visible = !visible; }

    public boolean m_100385_() { return visible; }

    public void m_100386_() {}

    /**
     * Recipe updates are only counted here; the game rebuilds its recipe lists.
     */
    public void m_100387_() { updates++; }

    private int left() { return widthTooNarrow ? (width - WIDTH) / 2 : (width - WIDTH - 2 - imageWidth) / 2; }

    private boolean inPanel(double mx, double my) {
        int top = (height - HEIGHT) / 2;
        return visible && mx >= left() && mx < left() + WIDTH && my >= top && my < top + HEIGHT;
    }

    /**
     * Only the panel counts here, so a click inside the container image still returns true; the
     * game returns false there.
     */
    public boolean m_100297_(double mouseX, double mouseY, int x, int y, int imageWidth, int imageHeight, int button) {
        return !inPanel(mouseX, mouseY);
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {}

    public void m_280128_(GuiGraphics graphics, int leftPos, int topPos, boolean bigResultSlot, float partialTick) {}

    public void m_280545_(GuiGraphics graphics, int leftPos, int topPos, int mouseX, int mouseY) {}

    public void m_6904_(Slot slot) {}
}
