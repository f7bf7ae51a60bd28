/*
 * Provides a neutral status effect whose strength grows with its amplifier, capped at 4. Every
 * level adds attack speed as a fraction of base. At the cap, every tenth tick hurts the entity,
 * adds nausea and hunger, and strips its beneficial effects, unless it wears the astral charm
 * curio. Effect ticks, re-application, damage dealt, critical hits and particles are all handled
 * through events this instance registers for when it is constructed. Re-applying the effect to a
 * server player raises its level by a random roll rather than replacing it.
 */
package synoto.enigmatic.delicacy.contents.effect;

import synoto.enigmatic.delicacy.EnigmaticDelicacy;
import synoto.enigmatic.delicacy.registries.DelicacyEffects;
import synoto.enigmatic.delicacy.registries.DelicacyItems;
import synoto.enigmatic.legacy.handlers.EnigmaticHandler;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.core.particles.ColorParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.FastColor;
import net.minecraft.util.Mth;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.EffectParticleModificationEvent;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;
import net.neoforged.neoforge.event.entity.living.MobEffectEvent;
import net.neoforged.neoforge.event.entity.player.CriticalHitEvent;

import org.jetbrains.annotations.NotNull;

public class AstralDrunkenness extends MobEffect {
    public AstralDrunkenness() {
        // The white colour hardly matters, because setEffectParticle gives this effect random
        // colours.
        super(MobEffectCategory.NEUTRAL, 0xFFFFFF);
        // Adds 0.05 of base attack speed, scaled by the effect level.
        this.addAttributeModifier(Attributes.ATTACK_SPEED, EnigmaticDelicacy.location("effect.astral_drunkenness"), 0.05, AttributeModifier.Operation.ADD_MULTIPLIED_BASE);
        NeoForge.EVENT_BUS.register(this);
    }

    @Override
    public boolean applyEffectTick(LivingEntity living, int amplifier) {
        // Only amplifier 4 or higher has any tick behaviour, and shouldApplyEffectTickThisTick
        // also lets ticks through only at that level.
        if (amplifier >= 4) {
            // Returning true with the charm keeps the effect active but skips every penalty.
            if (EnigmaticHandler.hasCurio(living, DelicacyItems.ASTRAL_CHARM)) return true;
            living.hurt(living.damageSources().starve(), 2.0F);
            living.addEffect(new MobEffectInstance(MobEffects.CONFUSION, 215));
            living.addEffect(new MobEffectInstance(MobEffects.HUNGER, 215, 2));
            // The active effects are copied into a list first, so removing effects inside the loop
            // does not change the collection being iterated.
            List<MobEffectInstance> activeEffects = living.getActiveEffects().stream().toList();
            for (MobEffectInstance mobEffectInstance : activeEffects) {
                Holder<MobEffect> effectHolder = mobEffectInstance.getEffect();
                // This effect's category is NEUTRAL, not beneficial, so it is never stripped here,
                // and neither are the harmful nausea and hunger just added.
                if (effectHolder.value().isBeneficial() && living.hasEffect(effectHolder))
                    living.removeEffect(effectHolder);
            }
            return true;
        }
        // Returning false would end the effect. This line is only reached below amplifier 4, which
        // the tick gate already filters out.
        return false;
    }

    @Override
    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
        // Ticks fire when the remaining duration is a multiple of 10. For example, 200 and 190
        // tick but 195 does not.
        return amplifier >= 4 && duration % 10 == 0;
    }

    @SubscribeEvent
    public void onEffectApply(MobEffectEvent.@NotNull Applicable event) {
        MobEffectInstance mobEffectInstance = event.getEffectInstance();
        LivingEntity entity = event.getEntity();
        if (mobEffectInstance.is(DelicacyEffects.ASTRAL_DRUNKENNESS)) {
            // Only a server player who already has the effect is handled here, so a first
            // application goes through unchanged.
            if (entity instanceof ServerPlayer player && player.hasEffect(DelicacyEffects.ASTRAL_DRUNKENNESS)) {
                // The roll is in the range 0 to amplifier + 1. For example, an incoming amplifier
                // of 1 gives nextInt(3), so 0, 1 or 2.
                int effectLevel = player.getRandom().nextInt(mobEffectInstance.getAmplifier() + 2);
                MobEffectInstance currentEffect = player.getEffect(DelicacyEffects.ASTRAL_DRUNKENNESS);
                // A roll of 0, or an existing effect already at the cap of 4, rejects the new
                // application entirely.
                if (effectLevel <= 0 || currentEffect != null && currentEffect.getAmplifier() >= 4) {
                    event.setResult(MobEffectEvent.Applicable.Result.DO_NOT_APPLY);
                } else if (currentEffect != null) {
                    // The incoming instance is changed in place: the new level is the current
                    // level plus the roll, capped at 4. For example, current 2 with roll 3 gives
                    // 4.
                    mobEffectInstance.amplifier = Math.min(currentEffect.amplifier + effectLevel, 4);
                    // The new duration is the average of the longer of the two durations and the
                    // current one, so it is never shorter than the current duration. For example,
                    // incoming 600 with current 200 gives 400, and incoming 100 with current 200
                    // gives 200.
                    mobEffectInstance.duration = (Math.max(mobEffectInstance.duration, currentEffect.duration) + currentEffect.duration) / 2;
                }
            }
        }
    }

    @SubscribeEvent
    public void onHurt(LivingDamageEvent.@NotNull Pre event) {
        // This affects the attacker: damage dealt directly by a drunk living entity is reduced. A
        // projectile's direct entity is the projectile itself, so those hits are not affected.
        if (event.getSource().getDirectEntity() instanceof LivingEntity livingEntity && livingEntity.hasEffect(DelicacyEffects.ASTRAL_DRUNKENNESS)) {
            if (EnigmaticHandler.hasCurio(livingEntity, DelicacyItems.ASTRAL_CHARM)) return;
            int effectLevel = livingEntity.getEffect(DelicacyEffects.ASTRAL_DRUNKENNESS).getAmplifier() + 1;
            // Levels 1 to 4 cut the damage by 5% to 20%, and level 5 or higher cuts it by a flat
            // 40%. For example, amplifier 4 gives level 5, so the hit deals 60%.
            float factor = effectLevel < 5 ? 0.05f * effectLevel : 0.4f;
            event.setNewDamage(event.getNewDamage() * (1 - factor));
        }
    }

    @SubscribeEvent
    public void onCriticalHit(@NotNull CriticalHitEvent event) {
        Player player = event.getEntity();
        if (!player.hasEffect(DelicacyEffects.ASTRAL_DRUNKENNESS)) return;
        int effectLevel = player.getEffect(DelicacyEffects.ASTRAL_DRUNKENNESS).getAmplifier();
        // Adds 0.1 per level to the critical multiplier. For example, amplifier 0 turns 1.5 into
        // 1.6.
        event.setDamageMultiplier((effectLevel + 1) * 0.1f + event.getDamageMultiplier());
    }

    /**
     * receiveCanceled means the colour is still set even if another listener cancelled the event.
     */
    @SubscribeEvent(receiveCanceled = true)
    public void setEffectParticle(@NotNull EffectParticleModificationEvent event) {
        LivingEntity entity = event.getEntity();
        MobEffectInstance effectInstance = event.getEffect();
        if (effectInstance.is(DelicacyEffects.ASTRAL_DRUNKENNESS)) {
            // Each call picks a random hue at full saturation and brightness. Ambient instances
            // get alpha 38 so their particles are faint.
            int color = Mth.hsvToRgb(entity.getRandom().nextFloat(), 1.0F, 1.0F);
            int alpha = effectInstance.isAmbient() ? 38 : 255;
            event.setParticleOptions(ColorParticleOption.create(ParticleTypes.ENTITY_EFFECT, FastColor.ARGB32.color(alpha, color)));
        }
    }
}
