/*
 * A beneficial effect that lowers f_22283_ and f_22279_ by 0.05 of base each. From amplifier 4
 * upward, every tenth tick it applies f_19604_ for 215 ticks and removes every active effect for
 * which m_19486_ is true. Below amplifier 4 the schedule never fires, so only the attribute
 * modifiers apply.
 */
package synoto.enigmatic.delicacy.contents.effects;

import java.util.List;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class AstralDrunkennessEffect extends MobEffect {
    public AstralDrunkennessEffect() {
        super(MobEffectCategory.BENEFICIAL, 16777215);
        this.m_19472_(Attributes.f_22283_, "3809924c-b484-47c1-9577-3438df09b15a", -0.05, AttributeModifier.Operation.MULTIPLY_BASE);
        this.m_19472_(Attributes.f_22279_, "7b5e2f4a-9c31-4d6e-8a0f-2e5c1b9d7a43", -0.05, AttributeModifier.Operation.MULTIPLY_BASE);
    }

    @Override
    public void m_6742_(LivingEntity livingEntity, int amplifier) {
        if (amplifier >= 4) {
            // At 215 ticks and a 10-tick period, this is renewed long before it could lapse while
            // the amplifier stays at 4 or more.
            livingEntity.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 215));

            // Strip all beneficial effects at high amplifiers
            List<MobEffectInstance> list = livingEntity.m_21220_().stream().toList();
            // The loop runs over a separate list, so m_21195_ can remove effects without changing
            // the collection being iterated.
            for (MobEffectInstance effectInstance : list) {
                MobEffect effect = effectInstance.m_19544_();
                // m_21023_ confirms the effect is still present before it is removed.
                if (effect.m_19486_() && livingEntity.m_21023_(effect)) {
                    livingEntity.m_21195_(effect);
                }
            }
        }
    }

    @Override
    public boolean m_6584_(int tick, int amplifier) {
        return amplifier >= 4 && tick % 10 == 0;
    }
}
