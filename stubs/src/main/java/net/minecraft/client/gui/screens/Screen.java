// Stand-in for Minecraft 1.20.1's Screen: size, title, widget list and input dispatch; draws nothing.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarratableEntry;
import net.minecraft.network.chat.Component;

public abstract class Screen implements Renderable, GuiEventListener {
    public static boolean shiftDown;
    protected final Component f_96539_;
    protected Minecraft f_96541_;
    public int f_96543_, f_96544_;
    protected Font f_96547_;
    private final List<Renderable> renderables = new ArrayList<>();
    private final List<GuiEventListener> children = new ArrayList<>();

    protected Screen(Component title) { f_96539_ = title; }

    /**
     * Shift state is this settable field here, not the keyboard that the game polls.
     */
    public static boolean m_96638_() { return shiftDown; }

    public <T extends GuiEventListener & Renderable & NarratableEntry> T m_142416_(T widget) {
        renderables.add(widget);
        children.add(widget);
        return widget;
    }

    public final void m_6575_(Minecraft minecraft, int width, int height) {
        f_96541_ = minecraft; f_96547_ = minecraft.f_91062_; f_96543_ = width; f_96544_ = height;
        renderables.clear(); children.clear();
        m_7856_();
    }

    protected void m_7856_() {}

    public void m_7861_() {}

    public void m_7379_() { f_96541_.m_91152_(null); }

    public void m_280273_(GuiGraphics graphics) {}

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        for (Renderable r : renderables) r.m_88315_(graphics, mouseX, mouseY, partialTick);
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        for (GuiEventListener l : List.copyOf(children)) if (l.m_6375_(mouseX, mouseY, button)) return true;
        return false;
    }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        // Escape always closes the screen here, and keys go to every child in order; the game
        // checks shouldCloseOnEsc and sends keys only to the focused child.
        if (keyCode == 256) { m_7379_(); return true; }
        for (GuiEventListener l : children) if (l.m_7933_(keyCode, scanCode, modifiers)) return true;
        return false;
    }

    @Override
    public boolean m_5534_(char codePoint, int modifiers) {
        for (GuiEventListener l : children) if (l.m_5534_(codePoint, modifiers)) return true;
        return false;
    }
}
