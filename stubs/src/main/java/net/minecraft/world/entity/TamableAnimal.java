// Stand-in for Minecraft 1.20.1's TamableAnimal: a mob that may have a living owner.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public abstract class TamableAnimal extends Mob {
    private LivingEntity owner;

    protected TamableAnimal(EntityType<? extends TamableAnimal> type, Level level) { super(type, level); }

    public LivingEntity m_269323_() { return owner; }
}
