// Stand-in for Minecraft 1.20.1's AttributeMap: an entity's attribute instances (created on first use with the default base).
package net.minecraft.world.entity.ai.attributes;

import com.google.common.collect.Multimap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Any attribute gets an instance here, whereas the game gives null for attributes an entity lacks.
 */
public class AttributeMap {
    private final Map<Attribute, AttributeInstance> instances = new LinkedHashMap<>();

    public AttributeInstance m_22146_(Attribute a) { return instances.computeIfAbsent(a, AttributeInstance::new); }
    public double m_22181_(Attribute a) { return m_22146_(a).m_22135_(); }

    public void m_22178_(Multimap<Attribute, AttributeModifier> mods) {
        mods.forEach((a, m) -> { AttributeInstance i = m_22146_(a); i.m_22130_(m); i.m_22118_(m); });
    }

    public void m_22161_(Multimap<Attribute, AttributeModifier> mods) {
        mods.forEach((a, m) -> { AttributeInstance i = instances.get(a); if (i != null) i.m_22130_(m); });
    }
}
