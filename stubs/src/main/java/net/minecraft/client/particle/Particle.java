// Stand-in for Minecraft 1.20.1's Particle: position, motion and lifetime; nothing ticks or draws it.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.util.RandomSource;

public abstract class Particle {
    protected final RandomSource f_107223_ = RandomSource.m_216327_();
    protected double f_107212_, f_107213_, f_107214_, f_107215_, f_107216_, f_107217_;
    protected int f_107224_, f_107225_;
    protected float f_107226_, f_172258_ = 0.98F;

    protected Particle(ClientLevel level, double x, double y, double z) {
        f_107212_ = x; f_107213_ = y; f_107214_ = z;
        f_107225_ = (int) (4.0F / (f_107223_.m_188501_() * 0.9F + 0.1F));
    }

    protected Particle(ClientLevel level, double x, double y, double z, double dx, double dy, double dz) {
        this(level, x, y, z);
        // Velocity is stored exactly as given; the game adds random spread and rescales it.
        f_107215_ = dx; f_107216_ = dy; f_107217_ = dz;
    }

    public abstract ParticleRenderType m_7556_();
}
