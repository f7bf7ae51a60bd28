// Stand-in for Minecraft 1.20.1's RenderSystem: state calls return; nothing is drawn.
package com.mojang.blaze3d.systems;

import java.util.function.Supplier;
import net.minecraft.client.renderer.ShaderInstance;

public final class RenderSystem {
    private RenderSystem() {}

    public static void defaultBlendFunc() {}

    public static void depthMask(boolean mask) {}

    public static void disableCull() {}

    public static void disableDepthTest() {}

    public static void enableBlend() {}

    public static void disableBlend() {}

    public static void enableDepthTest() {}

    /**
     * The supplier is never called here; Minecraft's RenderSystem calls it and keeps the shader.
     */
    public static void setShader(Supplier<ShaderInstance> shader) {}

    public static void setShaderColor(float r, float g, float b, float a) {}
}
