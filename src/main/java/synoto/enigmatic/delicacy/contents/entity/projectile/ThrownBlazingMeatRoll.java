/*
 * Implements a thrown item projectile that bursts on impact with an entity or a block, hurting and
 * igniting every living entity nearby and then removing itself. Hits broadcast entity event 3,
 * which handleEntityEvent turns into burst particles on the client; the item from getDefaultItem
 * supplies the item-crumb particle.
 */
package synoto.enigmatic.delicacy.contents.entity.projectile;

import synoto.enigmatic.delicacy.registries.DelicacyEntities;
import synoto.enigmatic.delicacy.registries.DelicacyItems;

import java.util.List;

import net.minecraft.core.particles.ItemParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

public class ThrownBlazingMeatRoll extends ThrowableItemProjectile {
    /**
     * Used when the entity is created from its registered type without a shooter.
     */
    public ThrownBlazingMeatRoll(EntityType<? extends ThrowableItemProjectile> type, Level level) {
        super(type, level);
    }

    /**
     * Used when a living entity throws it, and that shooter becomes the owner.
     */
    public ThrownBlazingMeatRoll(Level level, LivingEntity shooter) {
        super(DelicacyEntities.BLAZING_MEAT_ROLL.get(), shooter, level);
    }

    @Override
    public void handleEntityEvent(byte id) {
        if (id == 3) {
            double spread = 0.2D;
            // Particles start half a tick of motion behind the current position, so the burst
            // appears nearer the point of impact.
            Vec3 vec = this.position().subtract(this.getDeltaMovement().scale(0.5D));
            for (int i = 0; i < 8; ++i) {
                // Each velocity component is (random - 0.5) × 0.2, a value in [-0.1, 0.1).
                this.level().addParticle(new ItemParticleOption(ParticleTypes.ITEM, this.getDefaultItem().getDefaultInstance()), vec.x(), vec.y(), vec.z(), ((random.nextFloat() - 0.5F) * spread), ((random.nextFloat() - 0.5F) * spread), ((random.nextFloat() - 0.5F) * spread));
                this.level().addParticle(ParticleTypes.FLAME, vec.x(), vec.y(), vec.z(), ((random.nextFloat() - 0.5F) * spread), ((random.nextFloat() - 0.5F) * spread), ((random.nextFloat() - 0.5F) * spread));
                this.level().addParticle(ParticleTypes.CRIMSON_SPORE, vec.x(), vec.y(), vec.z(), ((random.nextFloat() - 0.5F) * spread), ((random.nextFloat() - 0.5F) * spread), ((random.nextFloat() - 0.5F) * spread));
            }
            this.level().addParticle(ParticleTypes.EXPLOSION, vec.x(), vec.y(), vec.z(), 0, 0, 0);
        }
    }

    @Override
    public void tick() {
        super.tick();
    }

    @Override
    protected void onHitEntity(EntityHitResult result) {
        super.onHitEntity(result);
        this.level().broadcastEntityEvent(this, (byte) 3);
        this.explosion();
        this.discard();
    }

    @Override
    protected void onHitBlock(BlockHitResult result) {
        super.onHitBlock(result);
        this.explosion();
        this.discard();
    }

    private void explosion() {
        this.level().broadcastEntityEvent(this, (byte) 3);
        this.level().playSound(null, this.blockPosition(), SoundEvents.GENERIC_EXPLODE.value(), SoundSource.AMBIENT, 0.4F, 1.8F);
        // The search box is the projectile's own bounds grown by 2 blocks on every side, and the
        // filter keeps only living entities that are still alive.
        List<LivingEntity> entities = this.level().getEntitiesOfClass(LivingEntity.class, this.getBoundingBox().inflate(2), LivingEntity::isAlive);
        for (LivingEntity entity: entities) {
            // The projectile is both the direct and the causing entity of the explosion source, so
            // the thrower is not credited.
            entity.hurt(entity.damageSources().explosion(this, this), 4.0F);
            entity.igniteForSeconds(4);
        }
    }

    @Override
    protected Item getDefaultItem() {
        return DelicacyItems.BLAZING_MEAT_ROLL.get();
    }

}
