// Stand-in for Minecraft 1.20.1's ThrowableItemProjectile: a thrown item that flies with drag and gravity and reports hits through onHit.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;

/**
 * Each tick looks for a hit and then moves with 0.99 drag and 0.03 gravity; unlike the game, water
 * does not change the drag.
 */
public abstract class ThrowableItemProjectile extends Projectile implements ItemSupplier {
    private ItemStack item = ItemStack.f_41583_;

    public ThrowableItemProjectile(EntityType<? extends ThrowableItemProjectile> type, Level level) { super(type, level); }
    public ThrowableItemProjectile(EntityType<? extends ThrowableItemProjectile> type, double x, double y, double z, Level level) { this(type, level); m_6034_(x, y, z); }
    public ThrowableItemProjectile(EntityType<? extends ThrowableItemProjectile> type, LivingEntity shooter, Level level) {
        this(type, shooter.m_20185_(), shooter.m_20188_() - 0.1, shooter.m_20189_(), level);
        m_5602_(shooter);
    }

    protected abstract Item m_7881_();

    @Override public ItemStack m_7846_() { return item.m_41619_() ? new ItemStack(m_7881_()) : item; }
    public void m_37446_(ItemStack stack) { item = stack.m_41619_() ? ItemStack.f_41583_ : stack.m_255036_(1); }

    @Override public void m_8119_() {
        super.m_8119_();
        HitResult hit = hitOnMove();
        if (hit.m_6662_() != HitResult.Type.MISS) m_6532_(hit);
        move(0.99, 0.03);
    }
}
