// Stand-in for Minecraft 1.20.1's EntityHitResult: a hit on an entity.
package net.minecraft.world.phys;

import net.minecraft.world.entity.Entity;

public class EntityHitResult extends HitResult {
    private final Entity entity;

    public EntityHitResult(Entity e, Vec3 loc) { super(loc); entity = e; }

    public Entity m_82443_() { return entity; }
    @Override public Type m_6662_() { return Type.ENTITY; }
}
