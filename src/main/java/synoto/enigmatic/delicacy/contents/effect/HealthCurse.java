/*
 * Keeps a neutral health curse on any living entity whose attached data marks it as cursed. The
 * effect lowers maximum health by a fraction of base that scales with its level. Each tick re-adds
 * the effect when it is missing or below the duration check. At the lowest priority, applying it
 * is forced through and removing it is cancelled. The cursed flag in the attachment therefore
 * decides whether the effect stays, and while the flag is set, ordinary removal cannot clear the
 * effect.
 */
package synoto.enigmatic.delicacy.contents.effect;

import synoto.enigmatic.delicacy.EnigmaticDelicacy;
import synoto.enigmatic.delicacy.contents.attachement.DelicacyData;
import synoto.enigmatic.delicacy.contents.item.tools.CurseBlade;
import synoto.enigmatic.delicacy.registries.DelicacyAttachments;
import synoto.enigmatic.delicacy.registries.DelicacyEffects;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.MobEffectEvent;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

import org.jetbrains.annotations.NotNull;

public class HealthCurse extends MobEffect {
    public HealthCurse() {
        super(MobEffectCategory.NEUTRAL, 0xF13F1A, ParticleTypes.RAID_OMEN);
        // Lowers maximum health by 0.05 of base, scaled by the effect level.
        this.addAttributeModifier(Attributes.MAX_HEALTH, EnigmaticDelicacy.location("effect.health_curse"), -0.05, AttributeModifier.Operation.ADD_MULTIPLIED_BASE);
        NeoForge.EVENT_BUS.register(this);
    }

    @SubscribeEvent
    public void onTick(EntityTickEvent.@NotNull Pre event) {
        // This runs every tick for every entity, and anything that is not living is skipped at
        // once.
        if (!(event.getEntity() instanceof LivingEntity livingEntity)) return;
        DelicacyData data = livingEntity.getData(DelicacyAttachments.DELICACY_DATA);
        if (data.isHealthCursed()) {
            MobEffectInstance effectInstance = livingEntity.getEffect(DelicacyEffects.HEALTH_CURSE);
            // The amplifier is read from CurseBlade on every tick, so a change to that value
            // reaches cursed entities the next time the effect is re-added.
            int amplifier = CurseBlade.healthCurseAmplifier.get();
            if (effectInstance == null || effectInstance.getDuration() < amplifier) {
                livingEntity.removeEffect(DelicacyEffects.HEALTH_CURSE);
                // A duration of -1 makes the effect infinite. The two trues mark it as ambient and
                // keep its particles visible.
                livingEntity.addEffect(new MobEffectInstance(DelicacyEffects.HEALTH_CURSE,  -1, amplifier, true, true));
            }
        }
    }

    /**
     * The lowest priority makes this listener run last, so its APPLY result overrides any earlier
     * listener's decision while the entity is flagged.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public void onEffectApply(MobEffectEvent.@NotNull Applicable event) {
        DelicacyData data = event.getEntity().getData(DelicacyAttachments.DELICACY_DATA);
        if (event.getEffectInstance().is(DelicacyEffects.HEALTH_CURSE) && data.isHealthCursed()) {
            event.setResult(MobEffectEvent.Applicable.Result.APPLY);
        }
    }

    /**
     * Cancelling the removal keeps the effect on through any removal that fires this event, for as
     * long as the flag is set.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public void onEffectRemoveLow(MobEffectEvent.@NotNull Remove event) {
        DelicacyData data = event.getEntity().getData(DelicacyAttachments.DELICACY_DATA);
        if (event.getEffect().equals(DelicacyEffects.HEALTH_CURSE) && data.isHealthCursed()) {
            event.setCanceled(true);
        }
    }
}
