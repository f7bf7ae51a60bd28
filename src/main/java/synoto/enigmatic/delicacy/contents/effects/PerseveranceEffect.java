package synoto.enigmatic.delicacy.contents.effects;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

/**
 * Beneficial marker effect: after each damage taken, EnigmaticDelightEffects gives the holder
 * Absorption at the same amplifier.
 */
public class PerseveranceEffect extends MobEffect {
    public PerseveranceEffect() {
        super(MobEffectCategory.BENEFICIAL, 0xC53439);
    }
}
