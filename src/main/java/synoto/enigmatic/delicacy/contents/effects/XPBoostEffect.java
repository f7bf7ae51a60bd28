package synoto.enigmatic.delicacy.contents.effects;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

/**
 * Beneficial marker effect: EnigmaticDelightEffects scales the experience its holder picks up.
 */
public class XPBoostEffect extends MobEffect {
    public XPBoostEffect() {
        super(MobEffectCategory.BENEFICIAL, 0x7FFF3F);
    }
}
