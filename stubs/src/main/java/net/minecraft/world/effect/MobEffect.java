// Stand-in for Minecraft 1.20.1's MobEffect: category, colour, attribute modifiers and the vanilla tick rules of the effects in play.
package net.minecraft.world.effect;

import java.util.*;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.ItemStack;

public class MobEffect {
    private final MobEffectCategory category;
    private final int color;
    private final Map<Attribute, AttributeModifier> modifiers = new LinkedHashMap<>();

    public MobEffect(MobEffectCategory category, int color) { this.category = category; this.color = color; }

    public MobEffect m_19472_(Attribute a, String uuid, double amount, AttributeModifier.Operation op) {
        modifiers.put(a, new AttributeModifier(UUID.fromString(uuid), "effect." + uuid, amount, op));
        return this;
    }
    public boolean m_19486_() { return category == MobEffectCategory.BENEFICIAL; }
    public int m_19484_() { return color; }
    public boolean m_8093_() { return this == MobEffects.f_19601_; }

    public boolean m_6584_(int duration, int amplifier) {
        if (m_8093_()) return duration >= 1;
        // Every other effect gets false here, though vanilla ticks some other effects on a period.
        if (this == MobEffects.f_19605_) { int k = 50 >> amplifier; return k <= 0 || duration % k == 0; }
        return false;
    }

    public void m_6742_(LivingEntity e, int amplifier) {
        if (this == MobEffects.f_19605_) { if (e.m_21223_() < e.m_21233_()) e.m_5634_(1.0F); }
        else if (this == MobEffects.f_19601_) e.m_5634_(Math.max(4 << amplifier, 0));
    }

    public void m_6385_(LivingEntity e, AttributeMap map, int amplifier) {
        modifiers.forEach((a, m) -> {
            // Vanilla skips attributes that have no instance in the map; this stub has no such
            // check.
            AttributeInstance i = map.m_22146_(a);
            i.m_22120_(m.m_22209_());
            i.m_22125_(new AttributeModifier(m.m_22209_(), m.m_22214_() + " " + amplifier, m.m_22218_() * (amplifier + 1), m.m_22217_()));
        });
        if (this == MobEffects.f_19617_) e.m_7911_(e.m_6103_() + 4 * (amplifier + 1));
    }

    public void m_6386_(LivingEntity e, AttributeMap map, int amplifier) {
        modifiers.forEach((a, m) -> map.m_22146_(a).m_22120_(m.m_22209_()));
        if (this == MobEffects.f_19617_) e.m_7911_(e.m_6103_() - 4 * (amplifier + 1));
        if (this == MobEffects.f_19616_ && e.m_21223_() > e.m_21233_()) e.m_21153_(e.m_21233_());
    }

    /**
     * Empty here; Forge's default lists a milk bucket.
     */
    public List<ItemStack> getCurativeItems() { return new ArrayList<>(); }
}
