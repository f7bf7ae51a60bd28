/*
 * Implements a thrown pie that kills the living entity it strikes unless EnigmaticHandler.isTheOne
 * reports that entity, and otherwise falls back as an item. Every impact broadcasts entity event
 * 3, which the client turns into a puff of star dust in handleEntityEvent, and tick leaves a trail
 * of the same particles while it flies.
 */
package synoto.enigmatic.delicacy.contents.entity.projectile;

import synoto.enigmatic.delicacy.registries.DelicacyEntities;
import synoto.enigmatic.delicacy.registries.DelicacyItems;
import synoto.enigmatic.legacy.handlers.EnigmaticHandler;
import synoto.enigmatic.legacy.registries.EnigmaticParticles;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;

public class ThrownDivineFruitPie extends ThrowableItemProjectile {
    public ThrownDivineFruitPie(EntityType<? extends ThrowableItemProjectile> type, Level level) {
        super(type, level);
    }

    public ThrownDivineFruitPie(Level level, LivingEntity shooter) {
        super(DelicacyEntities.DIVINE_FRUIT_PIE.get(), shooter, level);
    }

    @Override
    public void handleEntityEvent(byte id) {
        if (id == 3) {
            double spread = 0.2D;
            for (int i = 0; i < 8; ++i)
                this.level().addParticle(EnigmaticParticles.randomStarDust(random), this.getX(), this.getY(), this.getZ(), ((random.nextFloat() - 0.5F) * spread), ((random.nextFloat() - 0.5F) * spread), ((random.nextFloat() - 0.5F) * spread));
        }
    }

    @Override
    public void tick() {
        super.tick();
        double spread = 0.1D;
        // Every other tick, with each velocity component in [-0.05, 0.05).
        if (this.tickCount % 2 == 0)
            this.level().addParticle(EnigmaticParticles.randomStarDust(random), this.getX(), this.getY(), this.getZ(), ((random.nextFloat() - 0.5F) * spread), ((random.nextFloat() - 0.5F) * spread), ((random.nextFloat() - 0.5F) * spread));
    }

    @Override
    protected void onHitEntity(EntityHitResult result) {
        super.onHitEntity(result);
        Entity entity = result.getEntity();
        // A kill uses up the pie: the early return skips dropItem, so nothing is dropped.
        if (entity instanceof LivingEntity livingEntity && !EnigmaticHandler.isTheOne(livingEntity)) {
            this.level().broadcastEntityEvent(this, (byte) 3);
            livingEntity.kill();
            this.discard();
            return;
        }
        // Non-living entities and exempted ones get the pie back as a dropped item instead.
        this.dropItem();
        this.discard();
    }

    @Override
    protected void onHitBlock(BlockHitResult result) {
        super.onHitBlock(result);
        this.dropItem();
        this.discard();
    }

    private void dropItem() {
        this.level().broadcastEntityEvent(this, (byte) 3);
        // Drops only on the server, and only when the owner is a living entity without infinite
        // materials; a missing or non-living owner also gets no drop.
        if (!this.level().isClientSide && this.getOwner() instanceof LivingEntity owner && !owner.hasInfiniteMaterials()) {
            ItemEntity item = new ItemEntity(this.level(), this.getX(), this.getY(), this.getZ(), this.getItem());
            // The default pickup delay keeps the dropped pie from being collected for a short time
            // after it appears.
            item.setDefaultPickUpDelay();
            this.level().addFreshEntity(item);
        }
    }

    @Override
    protected Item getDefaultItem() {
        return DelicacyItems.DIVINE_FRUIT_PIE.get();
    }
}
