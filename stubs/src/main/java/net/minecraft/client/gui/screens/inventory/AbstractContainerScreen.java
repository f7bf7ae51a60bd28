// Stand-in for Minecraft 1.20.1's AbstractContainerScreen: layout, slot hit-testing and click routing to the menu; draws nothing.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.Slot;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
    public int f_97726_ = 176, f_97727_ = 166, f_97728_ = 8;
    public final T f_97732_;
    protected final Inventory playerInventory;
    protected Slot f_97734_;
    public int f_97735_, f_97736_;

    public AbstractContainerScreen(T menu, Inventory inventory, Component title) {
        super(title);
        f_97732_ = menu;
        playerInventory = inventory;
    }

    @Override
    protected void m_7856_() {
        f_97735_ = (f_96543_ - f_97726_) / 2;
        f_97736_ = (f_96544_ - f_97727_) / 2;
    }

    protected abstract void m_7286_(GuiGraphics graphics, float partialTick, int mouseX, int mouseY);

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        m_7286_(graphics, partialTick, mouseX, mouseY);
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
        f_97734_ = findSlot(mouseX, mouseY);
    }

    protected void m_280072_(GuiGraphics graphics, int mouseX, int mouseY) {}

    protected void m_181908_() {}

    protected boolean m_6774_(int x, int y, int width, int height, double mouseX, double mouseY) {
        double mx = mouseX - f_97735_, my = mouseY - f_97736_;
        return mx >= x && mx < x + width && my >= y && my < y + height;
    }

    protected Slot findSlot(double mouseX, double mouseY) {
        // Inactive slots are hit too; the game skips slots whose isActive is false.
        for (Slot s : f_97732_.f_38839_) if (m_6774_(s.f_40220_, s.f_40221_, 16, 16, mouseX, mouseY)) return s;
        return null;
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        if (super.m_6375_(mouseX, mouseY, button)) return true;
        Slot slot = findSlot(mouseX, mouseY);
        // Every slot click here is PICKUP, even with shift held, where the game sends QUICK_MOVE.
        if (slot != null) m_6597_(slot, slot.f_40219_, button, ClickType.PICKUP);
        else if (m_7467_(mouseX, mouseY, f_97735_, f_97736_, button)) m_6597_(null, -999, button, ClickType.PICKUP);
        return true;
    }

    protected boolean m_7467_(double mouseX, double mouseY, int x, int y, int button) {
        return mouseX < x || mouseY < y || mouseX >= x + f_97726_ || mouseY >= y + f_97727_;
    }

    protected void m_6597_(Slot slot, int slotId, int button, ClickType type) {
        if (slot != null) slotId = slot.f_40219_;
        // The menu is clicked directly here; the game sends the click through its game-mode
        // controller.
        f_97732_.m_150399_(slotId, button, type, playerInventory.f_35978_);
    }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) { return super.m_7933_(keyCode, scanCode, modifiers); }

    @Override
    public boolean m_5534_(char codePoint, int modifiers) { return super.m_5534_(codePoint, modifiers); }
}
