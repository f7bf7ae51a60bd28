package synoto.enigmatic.delicacy.contents.effects;

import synoto.enigmatic.delicacy.registries.EnigmaticDelightEffects;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.player.Player;

/**
 * Beneficial effect of the balanced stewed soup. While it lasts the forbidden fruit counts as not
 * eaten, and heals of 2 or less lose half of the fruit's regeneration cut (EnigmaticDelightEffects).
 */
public class RedemptionEffect extends MobEffect {
    public RedemptionEffect() {
        super(MobEffectCategory.BENEFICIAL, 0xF7E7A0);
    }

    public static boolean isActive(Player player) {
        return player.m_21023_(EnigmaticDelightEffects.REDEMPTION_EFFECT);
    }
}
