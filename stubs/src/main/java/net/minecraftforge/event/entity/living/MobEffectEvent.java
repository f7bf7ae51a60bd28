// Stand-in for Forge's MobEffectEvent: Applicable (Result decides) and Remove (cancel keeps the effect).
package net.minecraftforge.event.entity.living;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.HasResult;

/**
 * Forge also has Added and Expired subclasses, which this stub lacks.
 */
public class MobEffectEvent extends LivingEvent {
    protected final MobEffectInstance effectInstance;

    public MobEffectEvent(LivingEntity living, MobEffectInstance effectInstance) { super(living); this.effectInstance = effectInstance; }

    public MobEffectInstance getEffectInstance() { return effectInstance; }

    @Cancelable
    public static class Remove extends MobEffectEvent {
        private final MobEffect effect;
        public Remove(LivingEntity living, MobEffect effect) { super(living, living.m_21124_(effect)); this.effect = effect; }
        public Remove(LivingEntity living, MobEffectInstance effectInstance) { super(living, effectInstance); this.effect = effectInstance.m_19544_(); }
        public MobEffect getEffect() { return effect; }
    }

    @HasResult
    public static class Applicable extends MobEffectEvent {
        public Applicable(LivingEntity living, MobEffectInstance effectInstance) { super(living, effectInstance); }
    }
}
