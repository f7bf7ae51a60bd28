/*
 * Provides a neutral effect that reduces both the damage taken and the healing received by an
 * entity by the same fraction, 0.05 × (amplifier + 2). Damage tagged as technical is not reduced.
 * The effect registers its two event handlers when it is constructed.
 */
package synoto.enigmatic.delicacy.contents.effect;

import synoto.enigmatic.delicacy.registries.DelicacyEffects;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.common.Tags;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;
import net.neoforged.neoforge.event.entity.living.LivingHealEvent;

import org.jetbrains.annotations.NotNull;

public class ForbiddenImprint extends MobEffect {
    public ForbiddenImprint() {
        super(MobEffectCategory.NEUTRAL, 0x5F2E76);
        NeoForge.EVENT_BUS.register(this);
    }

    @SubscribeEvent
    public void onHurt(LivingDamageEvent.@NotNull Pre event) {
        LivingEntity living = event.getEntity();
        // Damage types tagged as technical are left untouched, as are entities without the effect.
        if (event.getSource().is(Tags.DamageTypes.IS_TECHNICAL) || !living.hasEffect(DelicacyEffects.FORBIDDEN_IMPRINT)) return;
        int effectLevel = living.getEffect(DelicacyEffects.FORBIDDEN_IMPRINT).getAmplifier() + 1;
        // For example, amplifier 0 gives level 1 and a 10% cut. The clamp caps the cut at 100%
        // from amplifier 18 upward, where damage becomes 0.
        float damageReduction = Math.clamp(0.05f * (effectLevel + 1), 0.0f, 1.0f);
        event.setNewDamage(event.getNewDamage() * (1 - damageReduction));
    }

    @SubscribeEvent
    public void onHeal(@NotNull LivingHealEvent event) {
        LivingEntity living = event.getEntity();
        if (living.hasEffect(DelicacyEffects.FORBIDDEN_IMPRINT)) {
            int effectLevel = living.getEffect(DelicacyEffects.FORBIDDEN_IMPRINT).getAmplifier() + 1;
            // Uses the same formula as onHurt, so healing is cut by exactly the same share as
            // damage.
            float healReduction = Math.clamp(0.05f * (effectLevel + 1), 0.0f, 1.0f);
            event.setAmount(event.getAmount() * (1 - healReduction));
        }
    }
}
