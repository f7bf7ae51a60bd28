/*
 * Provides a beneficial effect that subtracts a flat amount from each incoming hit: 0.5 per level,
 * doubled when the entity wears the glistening charm curio. A hit no larger than that amount is
 * cancelled. The effect registers its event handler when it is constructed.
 */
package synoto.enigmatic.delicacy.contents.effect;

import synoto.enigmatic.delicacy.registries.DelicacyEffects;
import synoto.enigmatic.delicacy.registries.DelicacyItems;
import synoto.enigmatic.legacy.handlers.EnigmaticHandler;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;

import org.jetbrains.annotations.NotNull;

public class Tenacity extends MobEffect {
    public Tenacity() {
        super(MobEffectCategory.BENEFICIAL, 0x1AB7BB);
        NeoForge.EVENT_BUS.register(this);
    }

    @Override
    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
        return true;
    }

    @SubscribeEvent
    public void onAttacked(@NotNull LivingIncomingDamageEvent event) {
        LivingEntity living = event.getEntity();
        if (living.hasEffect(DelicacyEffects.TENACITY)) {
            MobEffectInstance effect = living.getEffect(DelicacyEffects.TENACITY);
            // For example, amplifier 1 gives 1.0, or 2.0 with the charm.
            float reduction = (effect.getAmplifier() + 1) * 0.5f;
            if (EnigmaticHandler.hasCurio(living, DelicacyItems.GLISTENING_CHARM)) reduction *= 2;
            // The comparison includes equality, so a 2.0 hit against a 2.0 reduction is cancelled,
            // while a 2.5 hit is not.
            if (reduction >= event.getAmount()) {
                event.setCanceled(true);
            }
            event.setAmount(event.getAmount() - reduction);
        }
    }
}
