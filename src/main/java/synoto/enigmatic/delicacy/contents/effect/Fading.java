package synoto.enigmatic.delicacy.contents.effect;

import synoto.enigmatic.delicacy.contents.attachement.FadingData;
import synoto.enigmatic.delicacy.packets.client.FadingSyncPacket;
import synoto.enigmatic.delicacy.registries.DelicacyAttachments;
import synoto.enigmatic.delicacy.registries.DelicacyEffects;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.EntityTickEvent;
import net.neoforged.neoforge.network.PacketDistributor;

import org.jetbrains.annotations.NotNull;

/**
 * Beneficial marker effect whose state is mirrored into the FADING attachment and synced to
 * clients.
 */
public class Fading extends MobEffect {
    public Fading() {
        super(MobEffectCategory.BENEFICIAL, 0xEEEEEE);
        NeoForge.EVENT_BUS.register(this);
    }

    @Override
    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
        return true;
    }

    @SubscribeEvent
    public void onTick(EntityTickEvent.@NotNull Pre event) {
        if (event.getEntity() instanceof LivingEntity living) {
            // Server-side only and every other tick; a packet is sent only when the effect state
            // differs from the stored flag.
            if (!living.level().isClientSide() && (living.tickCount % 2 == 0)) {
                FadingData data = living.getData(DelicacyAttachments.FADING);
                boolean isFading =  living.hasEffect(DelicacyEffects.FADING);
                boolean isActive = data.isActive();
                if (isFading != isActive) {
                    data.setActive(isFading);
                    PacketDistributor.sendToPlayersTrackingEntityAndSelf(living,
                            new FadingSyncPacket(living.getId(), data.save()));
                }
            }
        }
    }
}
