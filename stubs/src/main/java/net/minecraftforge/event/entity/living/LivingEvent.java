// Stand-in for Forge's LivingEvent: base of events about a living entity.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

/**
 * Extends Event directly here, not EntityEvent as in Forge.
 */
public class LivingEvent extends Event {
    private final LivingEntity livingEntity;
    public LivingEvent(LivingEntity entity) { this.livingEntity = entity; }
    public LivingEntity getEntity() { return livingEntity; }

    @Cancelable
    public static class LivingTickEvent extends LivingEvent {
        public LivingTickEvent(LivingEntity e) { super(e); }
    }
}
