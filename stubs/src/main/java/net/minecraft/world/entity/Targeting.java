// Stand-in for Minecraft 1.20.1's Targeting: an entity with an attack target.
package net.minecraft.world.entity;

public interface Targeting {
    LivingEntity m_5448_();
}
