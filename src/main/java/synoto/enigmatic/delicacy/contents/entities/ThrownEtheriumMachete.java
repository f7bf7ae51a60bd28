/*
 * Implements a thrown machete projectile built on the addon's spear base. It keeps a copy of the
 * stack it was thrown from, uses that copy for enchantment bonus damage against living targets,
 * and saves and loads it under the "Machete" key. A synced boolean carries the stack's glint flag
 * so isFoil can read it on either side. Pickup is disallowed and the pickup stack is empty, so the
 * machete never returns as an item. Once f_36703_ is set, it sparkles and removes itself.
 */
package synoto.enigmatic.delicacy.contents.entities;

import synoto.enigmatic.addon.contents.entities.AbstractSpear;
import synoto.enigmatic.addon.registries.EnigmaticAddonParticles;
import synoto.enigmatic.delicacy.registries.EnigmaticDelightEntities;
import synoto.enigmatic.delicacy.registries.EnigmaticDelightItems;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.ItemSupplier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

public class ThrownEtheriumMachete extends AbstractSpear implements ItemSupplier {
    /**
     * Synced flag registered for this class. It defaults to false in m_8097_ and is set only by
     * the shooter constructor.
     */
    private static final EntityDataAccessor<Boolean> ID_FOIL = SynchedEntityData.m_135353_(ThrownEtheriumMachete.class, EntityDataSerializers.f_135035_);
    /**
     * Stack used for bonus damage and saving. The type-only constructor fills it with a default
     * machete stack, so it is never null before m_7378_ can replace it.
     */
    private ItemStack item;

    public ThrownEtheriumMachete(EntityType<? extends ThrownEtheriumMachete> type, Level world) {
        super(type, world, EnigmaticDelightItems.ETHERIUM_MACHETE);
        this.item = EnigmaticDelightItems.ETHERIUM_MACHETE.m_7968_();
        this.m_36781_(7.0);
        this.f_36705_ = AbstractArrow.Pickup.DISALLOWED;
    }

    public ThrownEtheriumMachete(LivingEntity entity, Level world, ItemStack itemStack) {
        super(EnigmaticDelightEntities.ETHERIUM_MACHETE, entity, world, EnigmaticDelightItems.ETHERIUM_MACHETE);
        this.item = itemStack.m_41777_();
        // Mirrors the thrown stack's m_41790_ result into the synced flag that isFoil returns.
        this.f_19804_.m_135381_(ID_FOIL, itemStack.m_41790_());
        this.f_36705_ = AbstractArrow.Pickup.DISALLOWED;
        this.m_36781_(7.0);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(ID_FOIL, false);
    }

    @Override
    public void m_8119_() {
        // Once stuck in the ground, sparkle briefly and vanish
        if (this.f_36703_) {
            // Spawns five particles per update on the client only (f_46443_ true); on the server
            // the loop does nothing.
            for (int counter = 0; counter < 5; counter++ ) {
                if (this.m_9236_().f_46443_) {
                    // theta picks a direction around the vertical and phi a tilt in -pi/2..pi/2,
                    // giving a random direction of length 0.1. For example, phi = 0 gives dy = 0
                    // and a purely horizontal speed of 0.1.
                    double theta = Math.random() * 2 * Math.PI;
                    double phi = (Math.random() - 0.5f) * Math.PI;
                    double dx = Math.cos(theta) * Math.cos(phi) * 0.1;
                    double dy = Math.sin(phi) * 0.1;
                    double dz = Math.sin(theta) * Math.cos(phi) * 0.1;
                    this.m_9236_().m_7106_(EnigmaticAddonParticles.BLUE_STAR_DUST, this.m_20185_(), this.m_20186_(), this.m_20189_(), dx, dy, dz);
                }
            }
            // The entity is removed only once f_36704_ exceeds 1; until then it keeps sparkling.
            if (this.f_36704_ > 1) this.m_146870_();
        }
        Vec3 movement = this.m_20184_();
        // Drag is applied before the parent update: horizontal speed keeps 95% and vertical keeps
        // 90% plus an extra 0.01 downward. For example, velocity (1, 0, 1) becomes (0.95, -0.01,
        // 0.95).
        this.m_20334_(movement.f_82479_ * 0.95, movement.f_82480_ * 0.90 - 0.01, movement.f_82481_ * 0.95);
        super.m_8119_();
    }

    protected void m_5790_(EntityHitResult hitResult) {
        Entity target = hitResult.m_82443_();
        // Damage is the base value, plus, for living targets only, the bonus EnchantmentHelper
        // computes from the stored stack against the target's m_6336_ value.
        float damage = (float) this.m_36789_();
        if (target instanceof LivingEntity livingEntity) {
            damage += EnchantmentHelper.m_44833_(this.item, livingEntity.m_6336_());
        }
        Entity owner = this.m_19749_();
        // Without an owner, the projectile itself is credited as the cause.
        DamageSource damageSource = this.m_269291_().m_269525_(this, owner == null ? this : owner);
        if (target.m_6469_(damageSource, damage)) {
            // For this one entity type, the method returns right after damage lands, skipping the
            // enchantment hooks, m_7761_, the velocity change and the sound.
            if (target.m_6095_() == EntityType.f_20566_) return;
            if (target instanceof LivingEntity livingTarget) {
                // Enchantment hooks need a living owner, but m_7761_ still runs for any living
                // target.
                if (owner instanceof LivingEntity) {
                    EnchantmentHelper.m_44823_(livingTarget, owner);
                    EnchantmentHelper.m_44896_((LivingEntity) owner, livingTarget);
                }
                this.m_7761_(livingTarget);
            }
        }
        // Runs whether or not the damage landed. It reverses and nearly stops the motion, for
        // example turning (2, -1, 0) into (-0.02, 0.1, 0).
        this.m_20256_(this.m_20184_().m_82542_(-0.01, -0.1, -0.01));
        this.m_5496_(SoundEvents.f_12514_, 1, 1);
    }

    protected ItemStack m_7941_() {
        return ItemStack.f_41583_;
    }

    /**
     * The thrown machete's stack, which the thrown-item renderer draws.
     */
    @Override
    public ItemStack m_7846_() {
        return this.item;
    }

    public boolean isFoil() {
        return this.f_19804_.m_135370_(ID_FOIL);
    }

    @Override
    public void m_7378_(CompoundTag pCompound) {
        super.m_7378_(pCompound);
        if (pCompound.m_128425_("Machete", 10)) {
            this.item = ItemStack.m_41712_(pCompound.m_128469_("Machete"));
        }
    }

    @Override
    public void m_7380_(CompoundTag pCompound) {
        super.m_7380_(pCompound);
        pCompound.m_128365_("Machete", this.item.m_41739_(new CompoundTag()));
    }
}
