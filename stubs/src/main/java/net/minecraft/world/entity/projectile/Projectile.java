// Stand-in for Minecraft 1.20.1's Projectile: owner, shooting, and finding what the next move hits (entities and non-air blocks).
package net.minecraft.world.entity.projectile;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;

/**
 * Gives moving entities an owner, aiming and a hit search. The next move is sampled in steps of at
 * most 0.1 blocks, so a speed of 0.25 takes 3 steps. The first non-air cell entered counts as a
 * full-cube hit, with its face taken from the first changed axis, x before y before z. The nearest
 * entity whose box, grown by 0.3, meets the path up to that point wins over the block. Unlike the
 * game, the owner can never be hit.
 */
public abstract class Projectile extends Entity {
    private Entity owner;

    protected Projectile(EntityType<? extends Projectile> type, Level level) { super(type, level); }

    public void m_5602_(Entity owner) { this.owner = owner; }
    public Entity m_19749_() { return owner; }

    public void m_6686_(double x, double y, double z, float velocity, float inaccuracy) {
        Vec3 v = new Vec3(x, y, z).m_82541_().m_82520_(f_19796_.m_188583_() * 0.0075 * inaccuracy, f_19796_.m_188583_() * 0.0075 * inaccuracy, f_19796_.m_188583_() * 0.0075 * inaccuracy).m_82490_(velocity);
        m_20256_(v);
        m_146922_((float) Math.toDegrees(Math.atan2(v.f_82479_, v.f_82481_)));
        m_146926_((float) Math.toDegrees(Math.atan2(v.f_82480_, Math.hypot(v.f_82479_, v.f_82481_))));
    }

    public void m_37251_(Entity shooter, float xRot, float yRot, float zOffset, float velocity, float inaccuracy) {
        double r = Math.PI / 180;
        double x = -Math.sin(yRot * r) * Math.cos(xRot * r), y = -Math.sin((xRot + zOffset) * r), z = Math.cos(yRot * r) * Math.cos(xRot * r);
        m_6686_(x, y, z, velocity, inaccuracy);
        Vec3 s = shooter.m_20184_();
        m_20256_(m_20184_().m_82520_(s.f_82479_, shooter.m_20096_() ? 0 : s.f_82480_, s.f_82481_));
    }

    protected boolean m_5603_(Entity e) { return e != this && e != owner && e.m_6084_() && !e.m_5833_(); }

    protected void m_6532_(HitResult hit) {
        if (hit.m_6662_() == HitResult.Type.ENTITY) m_5790_((EntityHitResult) hit);
        else if (hit.m_6662_() == HitResult.Type.BLOCK) m_8060_((BlockHitResult) hit);
    }

    protected void m_5790_(EntityHitResult hit) {}
    protected void m_8060_(BlockHitResult hit) {}

    protected HitResult hitOnMove() {
        Vec3 from = m_20182_(), v = m_20184_(), to = from.m_82549_(v);
        HitResult block = null;
        int n = Math.max(1, (int) Math.ceil(v.m_82553_() / 0.1));
        BlockPos prev = BlockPos.m_274561_(from.f_82479_, from.f_82480_, from.f_82481_);
        for (int i = 1; i <= n && block == null; i++) {
            Vec3 p = from.m_82549_(v.m_82490_((double) i / n));
            BlockPos cur = BlockPos.m_274561_(p.f_82479_, p.f_82480_, p.f_82481_);
            if (!cur.equals(prev) && !m_9236_().m_46859_(cur)) {
                Direction face = cur.m_123341_() != prev.m_123341_() ? (cur.m_123341_() > prev.m_123341_() ? Direction.WEST : Direction.EAST)
                        : cur.m_123342_() != prev.m_123342_() ? (cur.m_123342_() > prev.m_123342_() ? Direction.DOWN : Direction.UP)
                        : (cur.m_123343_() > prev.m_123343_() ? Direction.NORTH : Direction.SOUTH);
                block = new BlockHitResult(p, face, cur, false);
                to = p;
            }
            prev = cur;
        }
        Entity best = null;
        Vec3 bestAt = null;
        for (Entity e : m_9236_().m_45933_(this, m_20191_().m_82369_(v).m_82400_(1))) {
            if (!m_5603_(e)) continue;
            Vec3 at = e.m_20191_().m_82400_(0.3).m_82371_(from, to).orElse(null);
            if (at != null && (bestAt == null || from.m_82557_(at) < from.m_82557_(bestAt))) { best = e; bestAt = at; }
        }
        if (best != null) return new EntityHitResult(best, bestAt);
        return block != null ? block : BlockHitResult.m_82426_(to, Direction.UP, BlockPos.m_274561_(to.f_82479_, to.f_82480_, to.f_82481_));
    }

    protected void move(double drag, double gravity) {
        Vec3 v = m_20184_();
        m_6034_(m_20185_() + v.f_82479_, m_20186_() + v.f_82480_, m_20189_() + v.f_82481_);
        v = v.m_82490_(drag);
        m_20334_(v.f_82479_, v.f_82480_ - gravity, v.f_82481_);
    }
}
