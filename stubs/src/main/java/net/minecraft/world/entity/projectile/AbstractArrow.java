// Stand-in for Minecraft 1.20.1's AbstractArrow: base damage, pickup rule, sticking in the ground; hits entities through onHitEntity.
package net.minecraft.world.entity.projectile;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;

/**
 * Flies with 0.99 drag and 0.05 gravity until something is hit. An entity hit deals speed times
 * base damage, rounded up, with no critical, piercing, fire or knockback. A block hit sticks the
 * arrow in place. Unlike the game, water adds no drag, ground ticks are counted without any
 * despawn, only the pickup, ground and damage fields are saved, and the pickup ordinal is read
 * without the game's range fallback.
 */
public abstract class AbstractArrow extends Projectile {
    private double baseDamage = 2.0;
    protected boolean f_36703_;
    protected int f_36704_;
    public Pickup f_36705_ = Pickup.DISALLOWED;

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) { super(type, level); }
    protected AbstractArrow(EntityType<? extends AbstractArrow> type, double x, double y, double z, Level level) { this(type, level); m_6034_(x, y, z); }
    protected AbstractArrow(EntityType<? extends AbstractArrow> type, LivingEntity shooter, Level level) {
        this(type, shooter.m_20185_(), shooter.m_20188_() - 0.1, shooter.m_20189_(), level);
        m_5602_(shooter);
        if (shooter instanceof Player) f_36705_ = Pickup.ALLOWED;
    }

    protected abstract ItemStack m_7941_();

    public void m_36781_(double d) { baseDamage = d; }
    public double m_36789_() { return baseDamage; }
    protected void m_7761_(LivingEntity target) {}

    @Override protected void m_5790_(EntityHitResult hit) {
        Entity target = hit.m_82443_(), owner = m_19749_();
        int dmg = (int) Math.ceil(Math.max(0, Math.min(m_20184_().m_82553_() * baseDamage, Integer.MAX_VALUE)));
        if (target.m_6469_(m_269291_().m_269418_(this, owner == null ? this : owner), dmg)) {
            if (target instanceof LivingEntity l) {
                if (owner instanceof LivingEntity o) { EnchantmentHelper.m_44823_(l, o); EnchantmentHelper.m_44896_(o, l); }
                m_7761_(l);
            }
            m_146870_();
        } else {
            m_20256_(m_20184_().m_82490_(-0.1));
        }
    }

    @Override protected void m_8060_(BlockHitResult hit) {
        Vec3 at = hit.m_82450_();
        m_6034_(at.f_82479_, at.f_82480_, at.f_82481_);
        m_20256_(Vec3.f_82478_);
        f_36703_ = true;
    }

    @Override public void m_8119_() {
        super.m_8119_();
        if (f_36703_) { f_36704_++; return; }
        f_36704_ = 0;
        HitResult hit = hitOnMove();
        if (hit.m_6662_() != HitResult.Type.MISS) m_6532_(hit);
        if (!f_36703_ && !m_213877_()) move(0.99, 0.05);
    }

    @Override public void m_6123_(Player player) {
        if (m_9236_().f_46443_ || !f_36703_) return;
        boolean taken = f_36705_ == Pickup.ALLOWED && player.m_150109_().m_36054_(m_7941_()) || f_36705_ == Pickup.CREATIVE_ONLY && player.m_150110_().f_35937_;
        if (taken) m_146870_();
    }

    @Override public void m_7380_(CompoundTag tag) {
        tag.m_128405_("pickup", f_36705_.ordinal());
        tag.m_128379_("inGround", f_36703_);
        tag.m_128347_("damage", baseDamage);
    }

    @Override public void m_7378_(CompoundTag tag) {
        f_36705_ = Pickup.values()[tag.m_128451_("pickup")];
        f_36703_ = tag.m_128471_("inGround");
        if (tag.m_128425_("damage", 99)) baseDamage = tag.m_128459_("damage");
    }

    public enum Pickup { DISALLOWED, ALLOWED, CREATIVE_ONLY }
}
