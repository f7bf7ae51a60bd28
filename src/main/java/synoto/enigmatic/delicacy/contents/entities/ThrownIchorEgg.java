/*
 * Implements a thrown egg that trails particles on the client, harms whatever it hits and bursts
 * on impact. An entity hit deals 3 damage credited to the thrower and gives living targets a
 * 500-tick ICHOR_CORROSION_EFFECT, also attributed to the thrower. On any impact, the server sends
 * event byte 3 and removes the entity; m_7822_ answers that byte with eight item particles.
 */
package synoto.enigmatic.delicacy.contents.entities;

import synoto.enigmatic.addon.registries.EnigmaticAddonEffects;
import synoto.enigmatic.addon.registries.EnigmaticAddonParticles;
import synoto.enigmatic.delicacy.registries.EnigmaticDelightEntities;
import synoto.enigmatic.delicacy.registries.EnigmaticDelightItems;

import net.minecraft.core.particles.ItemParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

public class ThrownIchorEgg extends ThrowableItemProjectile {
    public ThrownIchorEgg(EntityType<? extends ThrownIchorEgg> type, Level level) {
        super(type, level);
    }

    public ThrownIchorEgg(Level level, LivingEntity pShooter) {
        super(EnigmaticDelightEntities.ICHOR_EGG, pShooter, level);
    }

    public ThrownIchorEgg(Level pLevel, double pX, double pY, double pZ) {
        super(EnigmaticDelightEntities.ICHOR_EGG, pX, pY, pZ, pLevel);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Client only: spawns one ichor particle per update, using the same random-direction
        // sampling at speed 0.1 as the machete's sparkle.
        if (this.m_9236_().f_46443_) {
            double theta = Math.random() * 2 * Math.PI;
            double phi = (Math.random() - 0.5f) * Math.PI;
            double dx = Math.cos(theta) * Math.cos(phi) * 0.1;
            double dy = Math.sin(phi) * 0.1;
            double dz = Math.sin(theta) * Math.cos(phi) * 0.1;
            m_9236_().m_7106_(EnigmaticAddonParticles.ICHOR, this.m_20185_(), this.m_20186_(), this.m_20189_(), dx, dy, dz);
        }
    }

    public void m_7822_(byte id) {
        if (id == 3) {
            for (int i = 0; i < 8; ++i) {
                // Each particle uses this projectile's item, with every velocity component (rand -
                // 0.5) * 0.08, so it falls in -0.04..0.04.
                this.m_9236_().m_7106_(new ItemParticleOption(ParticleTypes.f_123752_, this.m_7846_()), this.m_20185_(), this.m_20186_(), this.m_20189_(), (this.f_19796_.m_188501_() - 0.5D) * 0.08D, (this.f_19796_.m_188501_() - 0.5D) * 0.08D, (this.f_19796_.m_188501_() - 0.5D) * 0.08D);
            }
        }
    }

    @Override
    protected void m_5790_(EntityHitResult pResult) {
        super.m_5790_(pResult);
        // The damage applies to any entity hit; the effect below goes only to living ones.
        pResult.m_82443_().m_6469_(this.m_269291_().m_269390_(this, this.m_19749_()), 3.0F);
        if(pResult.m_82443_() instanceof LivingEntity living) {
            living.m_147207_(new MobEffectInstance(EnigmaticAddonEffects.ICHOR_CORROSION_EFFECT, 500), this.m_19749_());
        }
    }

    @Override
    protected void m_6532_(HitResult pResult) {
        super.m_6532_(pResult);
        // Only the server sends event 3 and removes the entity. The client learns of the impact
        // through m_7822_.
        if (!this.m_9236_().f_46443_) {
            this.m_9236_().m_7605_(this, (byte)3);
            this.m_146870_();
        }
    }

    protected Item m_7881_() {
        return EnigmaticDelightItems.ICHOR_EGG;
    }
}
