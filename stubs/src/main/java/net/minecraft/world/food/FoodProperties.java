// Stand-in for Minecraft 1.20.1's FoodProperties (with Forge's supplier effects): nutrition, saturation, flags, effects.
package net.minecraft.world.food;

import java.util.*;
import java.util.function.Supplier;
import net.minecraft.world.effect.MobEffectInstance;

/**
 * Built through the Builder, which stores nutrition, the saturation modifier, flags and effect
 * suppliers. Unlike the game, the meat flag is stored but has no getter.
 */
public class FoodProperties {
    private final int nutrition; private final float saturation; private final boolean meat, alwaysEat, fast;
    private final List<Map.Entry<Supplier<MobEffectInstance>, Float>> effects;
    FoodProperties(Builder b) { nutrition = b.nutrition; saturation = b.saturation; meat = b.meat; alwaysEat = b.alwaysEat; fast = b.fast; effects = List.copyOf(b.effects); }
    public int m_38744_() { return nutrition; }
    public float m_38745_() { return saturation; }
    public boolean m_38747_() { return alwaysEat; }
    public boolean m_38748_() { return fast; }
    // Stand-in shape: each effect (a fresh instance) with its chance.
    public List<Map.Entry<MobEffectInstance, Float>> m_38749_() {
        List<Map.Entry<MobEffectInstance, Float>> l = new ArrayList<>();
        for (Map.Entry<Supplier<MobEffectInstance>, Float> e : effects) l.add(Map.entry(e.getKey().get(), e.getValue()));
        return l;
    }

    public static class Builder {
        private int nutrition; private float saturation; private boolean meat, alwaysEat, fast;
        private final List<Map.Entry<Supplier<MobEffectInstance>, Float>> effects = new ArrayList<>();
        public Builder m_38760_(int n) { nutrition = n; return this; }
        public Builder m_38758_(float s) { saturation = s; return this; }
        public Builder m_38757_() { meat = true; return this; }
        public Builder m_38765_() { alwaysEat = true; return this; }
        public Builder m_38766_() { fast = true; return this; }
        public Builder effect(Supplier<MobEffectInstance> effect, float probability) { effects.add(Map.entry(effect, probability)); return this; }
        public FoodProperties m_38767_() { return new FoodProperties(this); }
    }
}
