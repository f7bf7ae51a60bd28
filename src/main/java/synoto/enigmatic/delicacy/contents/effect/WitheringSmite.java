/*
 * Defines a beneficial status effect that adds extra damage against entity types tagged as
 * sensitive to Smite and makes whoever has it immune to wither damage. The constructor subscribes
 * the instance to the NeoForge event bus, so each constructed instance hears every incoming-damage
 * event and checks both the attacker and the victim.
 */
package synoto.enigmatic.delicacy.contents.effect;

import synoto.enigmatic.delicacy.registries.DelicacyEffects;

import net.minecraft.tags.EntityTypeTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;

import org.jetbrains.annotations.NotNull;

public class WitheringSmite extends MobEffect {
    public WitheringSmite() {
        super(MobEffectCategory.BENEFICIAL, 0x431605);

        NeoForge.EVENT_BUS.register(this);
    }

    @Override
    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
        return true;
    }

    /**
     * Highest priority lets this change the amount before normal-priority listeners see it.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public void onDamageIncoming(@NotNull LivingIncomingDamageEvent event) {
        LivingEntity entity = event.getEntity();
        DamageSource source = event.getSource();
        // Only the direct entity counts, so a hit from a projectile that is not itself living gets
        // no bonus.
        if (source.getDirectEntity() instanceof LivingEntity attacker) {
            MobEffectInstance effect = attacker.getEffect(DelicacyEffects.WITHERING_SMITE);
            if (effect != null && entity.getType().is(EntityTypeTags.SENSITIVE_TO_SMITE)) {
                int amplifier = effect.getAmplifier();
                // A flat bonus of 2 per level, then 5% more per amplifier step: amplifier 1 on a
                // 6-damage hit gives 6 + 2 + 2 = 10, then 10 × 1.05 = 10.5.
                event.setAmount(event.getAmount() + amplifier * 2.0F + 2.0F);
                event.setAmount(event.getAmount() * (1.0F + amplifier * 0.05F));
            }
        }
        if (entity.hasEffect(DelicacyEffects.WITHERING_SMITE) && source.is(DamageTypes.WITHER))
            event.setCanceled(true);
    }
}
