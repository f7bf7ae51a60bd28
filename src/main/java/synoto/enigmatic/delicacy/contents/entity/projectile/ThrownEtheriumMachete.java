/*
 * Implements the flying entity for a thrown machete built on AbstractSpear. It keeps a copy of the
 * thrown stack in item, so that enchantments apply to the hit and are kept through saving.
 * dealtDamage stops further entity hits after the first one or once the machete has rested in the
 * ground. The machete cannot be picked up and removes itself soon after landing, spraying ether
 * particles on the client.
 */
package synoto.enigmatic.delicacy.contents.entity.projectile;

import synoto.enigmatic.delicacy.registries.DelicacyEntities;
import synoto.enigmatic.delicacy.registries.DelicacyItems;
import synoto.enigmatic.legacy.contents.entity.projectile.AbstractSpear;
import synoto.enigmatic.legacy.registries.EnigmaticParticles;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

public class ThrownEtheriumMachete extends AbstractSpear {
    /**
     * Copy of the thrown stack; it is read for enchantment effects and saved under the Machete
     * key.
     */
    private ItemStack item;
    private boolean dealtDamage;

    public ThrownEtheriumMachete(EntityType<? extends ThrownEtheriumMachete> type, Level world) {
        super(type, world, DelicacyItems.ETHERIUM_MACHETE.toStack());
        this.item = DelicacyItems.ETHERIUM_MACHETE.toStack();
        this.pickup = AbstractArrow.Pickup.DISALLOWED;
    }

    public ThrownEtheriumMachete(LivingEntity entity, Level world, ItemStack itemStack) {
        super(DelicacyEntities.ETHERIUM_MACHETE.get(), entity, world, DelicacyItems.ETHERIUM_MACHETE.toStack());
        this.item = itemStack.copy();
        this.pickup = AbstractArrow.Pickup.DISALLOWED;
    }

    public void tick() {
        if (this.inGroundTime > 4) this.dealtDamage = true;
        if (this.inGround) {
            for (int counter = 0; counter < 5; counter++)
                if (this.level().isClientSide) {
                    // Random spherical direction, with theta around the vertical axis and phi from
                    // -π/2 to π/2, so each particle velocity has length 0.1.
                    double theta = Math.random() * 2 * Math.PI;
                    double phi = (Math.random() - 0.5) * Math.PI;
                    double dx = Math.cos(theta) * Math.cos(phi) * 0.1;
                    double dy = Math.sin(phi) * 0.1;
                    double dz = Math.sin(theta) * Math.cos(phi) * 0.1;
                    this.level().addParticle(EnigmaticParticles.ETHER.get(), this.getX(), this.getY(), this.getZ(), dx, dy, dz);
                }
            // Discards once inGroundTime exceeds 1, so the landed machete lasts only a couple of
            // ticks.
            if (this.inGroundTime > 1) this.discard();
        }
        Vec3 movement = getDeltaMovement();
        // Custom drag applied before super.tick moves it: a rising speed of 0.5 becomes 0.5 × 0.9
        // - 0.01 = 0.44, a falling speed of -0.5 becomes -0.525 + 0.02 = -0.505, and horizontal
        // speed keeps 95% each tick.
        double deltaY = movement.y > 0f ? movement.y * 0.9 - 0.01 : movement.y * 1.05 + 0.02;
        setDeltaMovement(movement.x * 0.95, deltaY, movement.z * 0.95);
        super.tick();
    }

    protected EntityHitResult findHitEntity(Vec3 startVec, Vec3 endVec) {
        // Returning null after the first hit makes the machete ignore any further entities.
        return this.dealtDamage ? null : super.findHitEntity(startVec, endVec);
    }

    protected void onHitEntity(EntityHitResult hitResult) {
        Entity entity = hitResult.getEntity();
        float damage = (float) this.getBaseDamage();
        Entity owner = this.getOwner();
        DamageSource damageSource = this.damageSources().trident(this, owner == null ? this : owner);
        if (this.level() instanceof ServerLevel level) {
            // Enchantments on the stored stack, not the default stack handed to the parent, adjust
            // the damage; this needs a server level.
            damage = EnchantmentHelper.modifyDamage(level, item, entity, damageSource, damage);
            level.sendParticles(EnigmaticParticles.ETHER.get(), this.getX(), this.getY(), this.getZ(), 4, 0.0, 0.0, 0.0, 0.04);
        }
        this.dealtDamage = true;
        if (entity.hurt(damageSource, damage)) {
            // A successful hit on an enderman returns here and skips knockback, post-hurt effects,
            // the rebound and the hit sound.
            if (entity.getType() == EntityType.ENDERMAN) return;
            if (entity instanceof LivingEntity livingEntity) {
                if (owner instanceof LivingEntity && this.level() instanceof ServerLevel level)
                    EnchantmentHelper.doPostAttackEffectsWithItemSource(level, entity, damageSource, this.item);
                this.doKnockback(livingEntity, damageSource);
                this.doPostHurtEffects(livingEntity);
            }
        }
        // Reverses and nearly stops the motion: (1, -0.5, 0) becomes (-0.01, 0.05, 0), a weak
        // bounce off the target.
        this.setDeltaMovement(this.getDeltaMovement().multiply(-0.01, -0.1, -0.01));
        this.playSound(SoundEvents.TRIDENT_HIT, 1.0F, 1.0F);
    }

    protected ItemStack getDefaultPickupItem() {
        return ItemStack.EMPTY;
    }

    public void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        this.dealtDamage = tag.getBoolean("DealtDamage");
        // 10 is the NBT compound tag type, and a stack that fails to parse becomes the empty
        // stack.
        if (tag.contains("Machete", 10))
            this.item = ItemStack.parse(this.registryAccess(), tag.getCompound("Machete")).orElse(this.getDefaultPickupItem());
    }

    public void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        tag.putBoolean("DealtDamage", this.dealtDamage);
        tag.put("Machete", this.item.save(this.registryAccess(), new CompoundTag()));
    }
}
