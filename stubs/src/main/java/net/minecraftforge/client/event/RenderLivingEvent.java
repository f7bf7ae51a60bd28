// Stand-in for Forge's RenderLivingEvent: Pre is cancelable to skip drawing an entity (no renderer here).
package net.minecraftforge.client.event;

import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

public class RenderLivingEvent<T extends LivingEntity, M> extends Event {
    private final LivingEntity entity;
    private final float partialTick;

    public RenderLivingEvent(LivingEntity entity, float partialTick) { this.entity = entity; this.partialTick = partialTick; }

    public LivingEntity getEntity() { return entity; }

    @Cancelable
    public static class Pre<T extends LivingEntity, M> extends RenderLivingEvent<T, M> {
        public Pre(LivingEntity entity, float partialTick) { super(entity, partialTick); }
    }
}
