// Stand-in for Minecraft 1.20.1's ThrownItemRenderer: renderer for thrown item entities; draws nothing.
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.Entity;

public class ThrownItemRenderer<T extends Entity> extends EntityRenderer<T> {
    public ThrownItemRenderer(EntityRendererProvider.Context context, float scale, boolean fullBright) {
        super(context);
    }

    public ThrownItemRenderer(EntityRendererProvider.Context context) { this(context, 1.0F, false); }
}
