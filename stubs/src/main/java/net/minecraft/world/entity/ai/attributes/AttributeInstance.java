// Stand-in for Minecraft 1.20.1's AttributeInstance: base value plus modifiers, valued by the three operations.
package net.minecraft.world.entity.ai.attributes;

import java.util.*;

/**
 * The value is recomputed on every call: additions, then base multipliers on that sum, then total
 * multipliers, then clamping. Permanent modifiers are added like transient ones and are not kept
 * apart for saving.
 */
public class AttributeInstance {
    private final Attribute attribute;
    private double base;
    private final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<>();

    public AttributeInstance(Attribute attribute) { this.attribute = attribute; base = attribute.m_22082_(); }

    public void m_22100_(double v) { base = v; }

    public void m_22118_(AttributeModifier m) {
        if (modifiers.putIfAbsent(m.m_22209_(), m) != null) throw new IllegalArgumentException("Modifier is already applied on this attribute!");
    }
    public void m_22125_(AttributeModifier m) { m_22118_(m); }
    public void m_22130_(AttributeModifier m) { modifiers.remove(m.m_22209_()); }
    public void m_22120_(UUID id) { modifiers.remove(id); }

    public double m_22135_() {
        double v = base;
        for (AttributeModifier m : modifiers.values()) if (m.m_22217_() == AttributeModifier.Operation.ADDITION) v += m.m_22218_();
        double r = v;
        for (AttributeModifier m : modifiers.values()) if (m.m_22217_() == AttributeModifier.Operation.MULTIPLY_BASE) r += v * m.m_22218_();
        for (AttributeModifier m : modifiers.values()) if (m.m_22217_() == AttributeModifier.Operation.MULTIPLY_TOTAL) r *= 1 + m.m_22218_();
        return attribute.m_6740_(r);
    }
}
