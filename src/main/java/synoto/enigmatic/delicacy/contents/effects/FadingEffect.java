package synoto.enigmatic.delicacy.contents.effects;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

/**
 * Beneficial marker effect. What it does lives in its handlers: the one-hit shield and the
 * doubled damage (EnigmaticDelightEffects), mobs losing their target, piglins ignoring the holder
 * and, on the client, the holder not being rendered.
 */
public class FadingEffect extends MobEffect {
    public FadingEffect() {
        super(MobEffectCategory.BENEFICIAL, 0xEEEEEE);
    }
}
