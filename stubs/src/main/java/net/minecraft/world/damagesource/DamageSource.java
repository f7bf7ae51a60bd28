// Stand-in for Minecraft 1.20.1's DamageSource: a damage type key plus direct and causing entities.
package net.minecraft.world.damagesource;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;

public class DamageSource {
    private final ResourceKey<DamageType> type;
    private final Entity direct, causing;

    public DamageSource(ResourceKey<DamageType> type, Entity direct, Entity causing) { this.type = type; this.direct = direct; this.causing = causing; }
    public DamageSource(ResourceKey<DamageType> type, Entity entity) { this(type, entity, entity); }
    public DamageSource(ResourceKey<DamageType> type) { this(type, null, null); }

    public boolean m_276093_(ResourceKey<DamageType> key) { return type.equals(key); }
    public Entity m_7639_() { return causing; }
    public Entity m_7640_() { return direct; }
    @Override public String toString() { return "DamageSource(" + type + ")"; }
}
