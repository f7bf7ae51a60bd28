/*
 * A harmful effect with two MULTIPLY_BASE attribute modifiers (-1.0 on f_22285_, -0.1 on
 * f_22279_). On a schedule set by the amplifier, it deals 2.0 damage of the ABYSS type and then
 * sets f_19802_ on the entity to 0.
 */
package synoto.enigmatic.delicacy.contents.effects;

import synoto.enigmatic.addon.handlers.SuperAddonHandler;
import synoto.enigmatic.addon.registries.EnigmaticAddonDamageTypes;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class AbyssCorruptionEffect extends MobEffect {
    public AbyssCorruptionEffect() {
        super(MobEffectCategory.HARMFUL, 3681357);
        this.m_19472_(Attributes.f_22285_, "1535c61c-52e9-44e4-af5b-f240a7c496c6", -1.0D, AttributeModifier.Operation.MULTIPLY_BASE);
        this.m_19472_(Attributes.f_22279_, "77377c2d-0e5b-402b-a451-4ac7ab186796", -0.1D, AttributeModifier.Operation.MULTIPLY_BASE);
    }

    @Override
    public void m_6742_(LivingEntity livingEntity, int amplifier) {
        livingEntity.m_6469_(SuperAddonHandler.simpleSource(livingEntity, EnigmaticAddonDamageTypes.ABYSS), 2.0F);
        livingEntity.f_19802_ = 0;
    }

    // Damage interval halves with each amplifier level, down to every tick
    @Override
    public boolean m_6584_(int tick, int amplifier) {
        // Amplifier 0 gives 32 ticks, 2 gives 8 and 5 gives 1. Amplifiers 6 to 31 shift to 0, and
        // the interval == 0 guard turns that into every tick while avoiding a modulo by zero.
        int interval = 32 >> amplifier;
        return interval == 0 || tick % interval == 0;
    }
}
