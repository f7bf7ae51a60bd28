// Stand-in for Minecraft 1.20.1's AbstractWidget: position, size and click hit-test; draws nothing.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarratableEntry;
import net.minecraft.network.chat.Component;

public abstract class AbstractWidget implements Renderable, GuiEventListener, NarratableEntry {
    protected int f_93618_, f_93619_;
    private int x, y;

    public AbstractWidget(int x, int y, int width, int height, Component message) {
        this.x = x; this.y = y; f_93618_ = width; f_93619_ = height;
    }

    public void m_264152_(int x, int y) { this.x = x; this.y = y; }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {}

    public boolean m_5953_(double mx, double my) {
        return mx >= x && my >= y && mx < x + f_93618_ && my < y + f_93619_;
    }

    public void m_5716_(double mouseX, double mouseY) {}

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        // Clicks skip the active and visible checks and the click sound here, unlike the game,
        // which ignores inactive or hidden widgets.
        if (button != 0 || !m_5953_(mouseX, mouseY)) return false;
        m_5716_(mouseX, mouseY);
        return true;
    }
}
