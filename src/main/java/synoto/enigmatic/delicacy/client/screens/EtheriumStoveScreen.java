/*
 * Runs the client screen for the stove menu, with a smelting recipe book panel next to the stove
 * background. Setup checks whether the window is too narrow, lets the recipe book place itself and
 * move the screen's left edge, and adds a toggle button that repeats that move. Drawing, ticking,
 * mouse, key, character and slot-click handling go to the recipe book first, so it can take the
 * input or move before the base container screen acts. The menu's cooking progress sets the width
 * of the progress overlay.
 */
package synoto.enigmatic.delicacy.client.screens;

import synoto.enigmatic.delicacy.contents.guis.EtheriumStoveMenu;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.List;
import java.util.Optional;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.recipebook.AbstractFurnaceRecipeBookComponent;
import net.minecraft.client.gui.screens.recipebook.RecipeBookComponent;
import net.minecraft.client.gui.screens.recipebook.RecipeUpdateListener;
import net.minecraft.client.gui.screens.recipebook.SmeltingRecipeBookComponent;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.Slot;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class EtheriumStoveScreen extends AbstractContainerScreen<EtheriumStoveMenu> implements RecipeUpdateListener {
    private static final ResourceLocation RECIPE_BUTTON_LOCATION = new ResourceLocation("textures/gui/recipe_button.png");
    /**
     * Two translated lines shown together as one tooltip over the fuel slot area.
     */
    private static final List<Component> FUEL_TOOLTIP = List.of(Component.m_237115_("tooltip.enigmaticdelicacy.etheriumStoveFuel1"), Component.m_237115_("tooltip.enigmaticdelicacy.etheriumStoveFuel2"));
    public final AbstractFurnaceRecipeBookComponent recipeBookComponent;
    private final ResourceLocation texture = new ResourceLocation("enigmaticdelicacy", "textures/gui/etherium_stove.png");
    /**
     * True when the screen width is below 379; an open recipe book then replaces the normal
     * container drawing and takes every click.
     */
    private boolean widthTooNarrow;

    public EtheriumStoveScreen(EtheriumStoveMenu menu, Inventory inventory, Component component) {
        super(menu, inventory, component);
        // The book gets the screen size, the menu and the narrowness flag only in m_7856_, so it
        // has no layout before that call.
        this.recipeBookComponent = new SmeltingRecipeBookComponent();
    }

    @Override
    public void m_7856_() {
        super.m_7856_();
        // A window 400 wide leaves the flag false, so the book sits beside the stove; one 320 wide
        // sets it.
        this.widthTooNarrow = this.f_96543_ < 379;
        this.recipeBookComponent.m_100309_(this.f_96543_, this.f_96544_, this.f_96541_, this.widthTooNarrow, this.f_97732_);
        // The recipe book returns the left edge, so the stove's x position allows for the book
        // panel.
        this.f_97735_ = this.recipeBookComponent.m_181401_(this.f_96543_, this.f_97726_);
        // The lambda toggles the book, gets the left edge again and moves the button by the same
        // offsets (20 right of the edge, 49 above the vertical centre), so the button keeps up
        // with the moved screen.
        this.m_142416_(new ImageButton(this.f_97735_ + 20, this.f_96544_ / 2 - 49, 20, 18, 0, 0, 19, RECIPE_BUTTON_LOCATION, (button) -> {
            this.recipeBookComponent.m_100384_();
            this.f_97735_ = this.recipeBookComponent.m_181401_(this.f_96543_, this.f_97726_);
            button.m_264152_(this.f_97735_ + 20, this.f_96544_ / 2 - 49);
        }));
        // Centres the title: a width of 176 and a title 60 wide give x = (176 - 60) / 2 = 58.
        this.f_97728_ = (this.f_97726_ - this.f_96547_.m_92852_(this.f_96539_)) / 2;
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        this.m_280273_(graphics);
        // When narrow with the book open, only the background and the book are drawn, so slots and
        // items are not drawn under the overlay.
        if (this.recipeBookComponent.m_100385_() && this.widthTooNarrow) {
            this.m_7286_(graphics, partialTick, mouseX, mouseY);
            this.recipeBookComponent.m_88315_(graphics, mouseX, mouseY, partialTick);
        } else {
            this.recipeBookComponent.m_88315_(graphics, mouseX, mouseY, partialTick);
            super.m_88315_(graphics, mouseX, mouseY, partialTick);
            // The ghost recipe is drawn after super so it appears over the slot contents.
            this.recipeBookComponent.m_280128_(graphics, this.f_97735_, this.f_97736_, true, partialTick);
        }

        // Depth testing is off while tooltips are drawn and turned back on afterwards.
        RenderSystem.disableDepthTest();
        this.m_280072_(graphics, mouseX, mouseY);
        this.recipeBookComponent.m_280545_(graphics, this.f_97735_, this.f_97736_, mouseX, mouseY);
        RenderSystem.enableDepthTest();
    }

    @Override
    protected void m_7286_(GuiGraphics graphics, float partialTick, int x, int y) {
        graphics.m_280218_(this.texture, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_);
        // Copies a strip 17 high from u = 176 whose width is progress + 1: progress 0 shows one
        // column, progress 23 shows 24.
        graphics.m_280218_(this.texture, this.f_97735_ + 79, this.f_97736_ + 34, 176, 0, this.f_97732_.getCookingProgress() + 1, 17);
    }

    @Override
    protected void m_280072_(GuiGraphics graphics, int x, int y) {
        super.m_280072_(graphics, x, y);
        // Shown only when the carried stack is empty and the cursor is in the 16 by 16 box at (56,
        // 53) relative to the screen.
        if (this.f_97732_.m_142621_().m_41619_() && this.m_6774_(56, 53, 16, 16, x, y)) {
            graphics.m_280677_(this.f_96547_, FUEL_TOOLTIP, Optional.empty(), x, y);
        }
    }

    @Override
    public void m_181908_() {
        super.m_181908_();
        this.recipeBookComponent.m_100386_();
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        // When narrow with the book open, clicks the book did not take are still reported as
        // handled, so they never reach the hidden slots.
        if (this.recipeBookComponent.m_6375_(mouseX, mouseY, button)) {
            return true;
        } else {
            return this.widthTooNarrow && this.recipeBookComponent.m_100385_() ? true : super.m_6375_(mouseX, mouseY, button);
        }
    }

    @Override
    protected void m_6597_(Slot slot, int x, int y, ClickType clickType) {
        super.m_6597_(slot, x, y, clickType);
        // Passes the clicked slot to the recipe book after the normal click handling.
        this.recipeBookComponent.m_6904_(slot);
    }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        // A key reaches super only if the recipe book did not take it.
        return this.recipeBookComponent.m_7933_(keyCode, scanCode, modifiers) || super.m_7933_(keyCode, scanCode, modifiers);
    }

    @Override
    protected boolean m_7467_(double mouseX, double mouseY, int x, int y, int button) {
        // outsideStove is true when the point lies outside the stove rectangle; the click counts as
        // outside only if the book also reports it outside its own area.
        boolean outsideStove = mouseX < x || mouseY < y || mouseX >= x + this.f_97726_ || mouseY >= y + this.f_97727_;
        return this.recipeBookComponent.m_100297_(mouseX, mouseY, this.f_97735_, this.f_97736_, this.f_97726_, this.f_97727_, button) && outsideStove;
    }

    @Override
    public boolean m_5534_(char codePoint, int modifiers) {
        return this.recipeBookComponent.m_5534_(codePoint, modifiers) ? true : super.m_5534_(codePoint, modifiers);
    }

    @Override
    public void m_6916_() {
        // Forwards recipe updates to the book.
        this.recipeBookComponent.m_100387_();
    }

    @Override
    public RecipeBookComponent m_5564_() {
        return this.recipeBookComponent;
    }
}
