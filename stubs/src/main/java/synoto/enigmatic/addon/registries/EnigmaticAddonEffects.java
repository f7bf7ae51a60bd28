// Stand-in for the Enigmatic Addons' EnigmaticAddonEffects: two plain effects without tick behaviour.
package synoto.enigmatic.addon.registries;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class EnigmaticAddonEffects {
    public static final MobEffect ICHOR_CORROSION_EFFECT = new MobEffect(MobEffectCategory.HARMFUL, 0xFFAA00) {};
    public static final MobEffect PURE_RESISTANCE_EFFECT = new MobEffect(MobEffectCategory.BENEFICIAL, 0xE8E8FF) {};
}
