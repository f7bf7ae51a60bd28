// Stand-in for Minecraft 1.20.1's GuiGraphics: a real pose stack; blit/text/tooltip calls draw and record nothing.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.List;
import java.util.Optional;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.tooltip.TooltipComponent;

public class GuiGraphics {
    private final PoseStack pose = new PoseStack();

    public PoseStack m_280168_() { return pose; }

    public int m_280182_() { return Minecraft.m_91087_().m_91268_().m_85445_(); }

    public int m_280206_() { return Minecraft.m_91087_().m_91268_().m_85446_(); }

    /**
     * Empty in this stub, while the game's version of this call sends the batched GUI draws to the
     * screen.
     */
    public void m_280262_() {}

    public void m_280218_(ResourceLocation texture, int x, int y, int u, int v, int width, int height) {}

    public void m_280677_(Font font, List<Component> lines, Optional<TooltipComponent> image, int x, int y) {}
}
