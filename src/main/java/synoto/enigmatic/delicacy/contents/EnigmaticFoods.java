/*
 * Defines food stats for the mod's items. Most entries stay as FoodProperties.Builder for other
 * code to build, while COSMIC_CAKE_SLICE, ETHERIUM_STEAK, STARRY_VINTAGE, STARRY_CAKE,
 * ENCHANTED_BERRIES, ENCHANTED_BERRY_PIE and MAGIC_SALAD are finished FoodProperties. Each
 * builder chains m_38760_ (int), m_38758_ (float) and flag calls,
 * then adds effects through supplier lambdas. Those lambdas read this mod's effects, the addon's
 * effects and Farmer's Delight effects only when the supplier is called, not when this class
 * loads. Each effect is given probability 1.0, so it always applies.
 */
package synoto.enigmatic.delicacy.contents;

import synoto.enigmatic.addon.registries.EnigmaticAddonEffects;
import synoto.enigmatic.delicacy.registries.EnigmaticDelightEffects;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.food.Foods;

import vectorwing.farmersdelight.common.registry.ModEffects;

public class EnigmaticFoods {
    public static final FoodProperties.Builder ASTRAL_POPSICLE = new FoodProperties.Builder().m_38760_(3).m_38758_(0.2F).m_38765_();

    public static final FoodProperties.Builder ASTRAL_TEA = new FoodProperties.Builder().m_38765_();

    public static final FoodProperties.Builder ENIGMATIC_FRUIT = new FoodProperties.Builder().m_38760_(4).m_38758_(0.8F).m_38765_();

    /**
     * Lasts 400 ticks (20 s) at amplifier 0; the booleans make it non-ambient with hidden
     * particles but a visible icon.
     */
    public static final FoodProperties.Builder ENIGMATIC_CREAM = new FoodProperties.Builder().m_38760_(5).m_38758_(1.0F).m_38765_()
            .effect(() -> new MobEffectInstance(EnigmaticDelightEffects.FADING_EFFECT, 400, 0, false, false, true), 1.0F);

    /**
     * A duration of 1 gives a single-tick effect at amplifier 1 (level II).
     */
    public static final FoodProperties.Builder BLOODY_CUSTARD = new FoodProperties.Builder().m_38760_(9).m_38758_(0.5F).m_38765_()
            .effect(() -> new MobEffectInstance(MobEffects.f_19601_, 1, 1), 1.0F)
            .effect(() -> new MobEffectInstance(MobEffects.f_19605_, 600, 0), 1.0F);

    /**
     * The two-argument constructor uses amplifier 0; 1000 ticks is 50 s. m_38766_ appears only
     * here and on ASTRAL_FRUIT_SLICE.
     */
    public static final FoodProperties.Builder STICKY_PIE = new FoodProperties.Builder().m_38760_(6).m_38758_(0.6F).m_38766_().m_38765_()
            .effect(() -> new MobEffectInstance(MobEffects.f_19596_, 1000), 1.0F)
            .effect(() -> new MobEffectInstance(MobEffects.f_19603_, 1000), 1.0F)
            .effect(() -> new MobEffectInstance(MobEffects.f_19621_, 1000), 1.0F)
            .effect(() -> new MobEffectInstance(EnigmaticDelightEffects.XP_BOOST_EFFECT, 1000), 1.0F);

    public static final FoodProperties.Builder PASSION_FRIED_RICE = new FoodProperties.Builder().m_38760_(10).m_38758_(0.8F).m_38765_()
            .effect(() -> new MobEffectInstance(MobEffects.f_19600_, 800, 1), 1.0F)
            .effect(() -> new MobEffectInstance(EnigmaticDelightEffects.PERSEVERANCE_EFFECT, 1600, 1), 1.0F);

    /**
     * Reuses the vanilla Foods instance directly, so both names refer to the same object.
     */
    public static final FoodProperties COSMIC_CAKE_SLICE = Foods.f_38831_;

    /**
     * Built at once with m_38767_; m_38757_ appears only here.
     */
    public static final FoodProperties ETHERIUM_STEAK = new FoodProperties.Builder().m_38760_(10).m_38758_(1.0F).m_38757_().m_38765_().m_38767_();

    /**
     * NOURISHMENT.get() runs inside the lambda, so that registry entry is read only when the
     * effect is created; 3600 ticks is 3 minutes.
     */
    public static final FoodProperties.Builder ICHOROOT_SOUP = new FoodProperties.Builder().m_38765_().m_38760_(8).m_38758_(0.6F)
            .effect(() -> new MobEffectInstance(ModEffects.NOURISHMENT.get(), 3600, 0), 1.0F)
            .effect(() -> new MobEffectInstance(EnigmaticAddonEffects.PURE_RESISTANCE_EFFECT, 2400, 0), 1.0F);

    public static final FoodProperties.Builder PURIFIED_DRAGON_BREATH = new FoodProperties.Builder().m_38765_();

    public static final FoodProperties.Builder STUFFED_ASTRAL_POTATO = new FoodProperties.Builder().m_38765_().m_38760_(6).m_38758_(1.25F);

    public static final FoodProperties.Builder ASTRAL_FRUIT_SLICE = new FoodProperties.Builder().m_38760_(4).m_38758_(16.0F).m_38765_().m_38766_();

    /**
     * Duration -1 is the library's infinite-duration value, so four of these effects last until
     * removed; amplifier 4 is level V.
     */
    public static final FoodProperties.Builder DIVINE_FRUIT_PIE = new FoodProperties.Builder().m_38765_().m_38760_(10).m_38758_(2.0F)
            .effect(() -> new MobEffectInstance(ModEffects.NOURISHMENT.get(), 600, 0), 1.0F)
            .effect(() -> new MobEffectInstance(MobEffects.f_19607_, 2400, 0), 1.0F)
            .effect(() -> new MobEffectInstance(MobEffects.f_19606_, -1, 1), 1.0F)
            .effect(() -> new MobEffectInstance(MobEffects.f_19605_, -1, 0), 1.0F)
            .effect(() -> new MobEffectInstance(MobEffects.f_19600_, -1, 2), 1.0F)
            .effect(() -> new MobEffectInstance(MobEffects.f_19616_, -1, 4), 1.0F);

    /**
     * 12000 ticks is 10 minutes at 20 ticks per second.
     */
    public static final FoodProperties.Builder BALANCED_STEW_SOUP = new FoodProperties.Builder().m_38765_().m_38760_(8).m_38758_(0.75F)
            .effect(() -> new MobEffectInstance(EnigmaticDelightEffects.REDEMPTION_EFFECT, 12000, 0), 1.0F)
            .effect(() -> new MobEffectInstance(ModEffects.NOURISHMENT.get(), 600, 0), 1.0F)
            .effect(() -> new MobEffectInstance(MobEffects.f_19617_, 1200, 2), 1.0F)
            .effect(() -> new MobEffectInstance(EnigmaticAddonEffects.PURE_RESISTANCE_EFFECT, 1200, 0), 1.0F);

    /**
     * No effects, only the two numeric values.
     */
    public static final FoodProperties.Builder ABYSS_STEW = new FoodProperties.Builder().m_38765_().m_38760_(7).m_38758_(0.6F);

    /**
     * Sets no int or float value, only effects; 6000 ticks is 5 minutes at amplifier 3 (level IV).
     */
    public static final FoodProperties STARRY_VINTAGE = new FoodProperties.Builder().m_38765_()
            .effect(() -> new MobEffectInstance(EnigmaticDelightEffects.ASTRAL_DRUNKENNESS_EFFECT, 6000, 3), 1.0F)
            .effect(() -> new MobEffectInstance(EnigmaticDelightEffects.PERSEVERANCE_EFFECT, 3600, 0), 1.0F)
            .effect(() -> new MobEffectInstance(MobEffects.f_19601_, 1, 4), 1.0F)
            .effect(() -> new MobEffectInstance(MobEffects.f_19605_, 2400, 4), 1.0F)
            .m_38767_();
    /**
     * Built at once; 600 ticks at amplifier 2 is 30 s at level III.
     */
    public static final FoodProperties STARRY_CAKE = new FoodProperties.Builder().m_38760_(4).m_38758_(10.0F).m_38765_()
            .effect(() -> new MobEffectInstance(MobEffects.f_19601_, 1, 1), 1.0F)
            .effect(() -> new MobEffectInstance(MobEffects.f_19605_, 600, 2), 1.0F)
            .m_38767_();

    public static final FoodProperties ENCHANTED_BERRIES = new FoodProperties.Builder().m_38760_(2).m_38758_(0.4F).m_38765_().m_38766_().m_38767_();

    public static final FoodProperties ENCHANTED_BERRY_PIE = new FoodProperties.Builder().m_38760_(3).m_38758_(0.3F).m_38766_().m_38767_();

    public static final FoodProperties MAGIC_SALAD = new FoodProperties.Builder().m_38760_(6).m_38758_(0.6F).m_38767_();
}
