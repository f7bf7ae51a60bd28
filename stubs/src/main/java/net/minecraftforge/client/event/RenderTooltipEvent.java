// Stand-in for Forge's RenderTooltipEvent: Color lets listeners recolour an item's tooltip.
package net.minecraftforge.client.event;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

@Cancelable
public class RenderTooltipEvent extends Event {
    protected final ItemStack itemStack;
    protected final GuiGraphics graphics;
    protected final Font font;
    protected int x, y;

    protected RenderTooltipEvent(ItemStack itemStack, GuiGraphics graphics, int x, int y, Font font) { this.itemStack = itemStack; this.graphics = graphics; this.x = x; this.y = y; this.font = font; }

    public ItemStack getItemStack() { return itemStack; }

    public static class Color extends RenderTooltipEvent {
        private int background, borderStart, borderEnd;
        public Color(ItemStack stack, GuiGraphics graphics, int x, int y, Font font, int background, int borderStart, int borderEnd) { super(stack, graphics, x, y, font); this.background = background; this.borderStart = borderStart; this.borderEnd = borderEnd; }
        public int getBackground() { return background; }
        public void setBackground(int background) { this.background = background; }
        public int getBorderStart() { return borderStart; }
        public void setBorderStart(int borderStart) { this.borderStart = borderStart; }
        public int getBorderEnd() { return borderEnd; }
        public void setBorderEnd(int borderEnd) { this.borderEnd = borderEnd; }
    }
}
