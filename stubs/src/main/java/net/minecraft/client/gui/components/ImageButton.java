// Stand-in for Minecraft 1.20.1's ImageButton: a Button that keeps its texture coordinates; draws nothing.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class ImageButton extends Button {
    public final int xTexStart, yTexStart, yDiffTex;

    public ImageButton(int x, int y, int width, int height, int xTexStart, int yTexStart, int yDiffTex, ResourceLocation texture, Button.OnPress onPress) {
        super(x, y, width, height, Component.m_237119_(), onPress);
        this.xTexStart = xTexStart; this.yTexStart = yTexStart; this.yDiffTex = yDiffTex;
    }
}
