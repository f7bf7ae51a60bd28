// Stand-in for Minecraft 1.20.1's DamageSources: factories for the damage sources in play.
package net.minecraft.world.damagesource;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class DamageSources {
    public DamageSource m_269079_(ResourceKey<DamageType> key) { return new DamageSource(key); }
    public DamageSource m_269333_(LivingEntity mob) { return new DamageSource(DamageTypes.f_268464_, mob); }
    public DamageSource m_269075_(Player p) { return new DamageSource(DamageTypes.f_268566_, p); }
    public DamageSource m_269390_(Entity projectile, Entity owner) { return new DamageSource(DamageTypes.THROWN, projectile, owner); }
    public DamageSource m_269525_(Entity trident, Entity owner) { return new DamageSource(DamageTypes.TRIDENT, trident, owner); }
    public DamageSource m_269418_(Entity arrow, Entity owner) { return new DamageSource(DamageTypes.ARROW, arrow, owner); }
    /**
     * These two build a new source on each call; vanilla returns one cached instance for each of
     * them.
     */
    public DamageSource m_269425_() { return new DamageSource(DamageTypes.MAGIC); }
    public DamageSource m_287172_() { return new DamageSource(DamageTypes.GENERIC_KILL); }
}
