// Stand-in for Minecraft 1.20.1's ExperienceOrb: orbs split from an experience amount.
package net.minecraft.world.entity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class ExperienceOrb extends Entity {
    public ExperienceOrb(EntityType<? extends ExperienceOrb> type, Level level) { super(type, level); }
    /**
     * The value is ignored here, so orbs carry no experience; vanilla stores it on the orb.
     */
    public ExperienceOrb(Level level, double x, double y, double z, int value) {
        this(EntityType.f_20570_, level);
        m_6034_(x, y, z);
    }

    public static void m_147082_(ServerLevel level, Vec3 pos, int amount) {
        while (amount > 0) {
            int v = m_20782_(amount);
            amount -= v;
            level.m_7967_(new ExperienceOrb(level, pos.f_82479_, pos.f_82480_, pos.f_82481_, v));
        }
    }

    public static int m_20782_(int xp) {
        for (int v : new int[]{2477, 1237, 617, 307, 149, 73, 37, 17, 7, 3}) if (xp >= v) return v;
        return 1;
    }
}
