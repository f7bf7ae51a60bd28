package synoto.enigmatic.delicacy.contents.effect;

import synoto.enigmatic.delicacy.registries.DelicacyEffects;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;

import org.jetbrains.annotations.NotNull;

/**
 * After each damage taken, the holder gets Absorption at the same amplifier for 418 ticks.
 */
public class Perseverance extends MobEffect {
    public Perseverance() {
        super(MobEffectCategory.BENEFICIAL, 0xC53439);
        NeoForge.EVENT_BUS.register(this);
    }

    @Override
    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
        return true;
    }

    @SubscribeEvent
    public void onDamaged(LivingDamageEvent.@NotNull Post event) {
        LivingEntity living = event.getEntity();
        if (living.hasEffect(DelicacyEffects.PERSEVERANCE)) {
            MobEffectInstance effect = living.getEffect(DelicacyEffects.PERSEVERANCE);
            // addEffect refreshes the existing Absorption instance instead of stacking new
            // instances.
            living.addEffect(new MobEffectInstance(MobEffects.ABSORPTION, 418, effect.getAmplifier()));
        }
    }
}
