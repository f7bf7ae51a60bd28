// Stand-in for Minecraft 1.20.1's Particle: position, motion, gravity, age and lifetime ticked plainly (no collision); render is left to subclasses.
package net.minecraft.client.particle;

import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.util.RandomSource;

public abstract class Particle {
    protected final ClientLevel f_107208_;
    protected final RandomSource f_107223_ = RandomSource.m_216327_();
    protected double f_107212_, f_107213_, f_107214_, f_107215_, f_107216_, f_107217_;
    protected boolean f_107220_;
    protected int f_107224_, f_107225_;
    protected float f_107226_, f_172258_ = 0.98F;

    protected Particle(ClientLevel level, double x, double y, double z) {
        f_107208_ = level;
        f_107212_ = x; f_107213_ = y; f_107214_ = z;
        f_107225_ = (int) (4.0F / (f_107223_.m_188501_() * 0.9F + 0.1F));
    }

    protected Particle(ClientLevel level, double x, double y, double z, double dx, double dy, double dz) {
        this(level, x, y, z);
        f_107215_ = dx; f_107216_ = dy; f_107217_ = dz;
    }

    public void m_5989_() {
        if (f_107224_++ >= f_107225_) { m_107274_(); return; }
        f_107216_ -= 0.04D * f_107226_;
        m_6257_(f_107215_, f_107216_, f_107217_);
        f_107215_ *= f_172258_; f_107216_ *= f_172258_; f_107217_ *= f_172258_;
    }

    public void m_6257_(double dx, double dy, double dz) { f_107212_ += dx; f_107213_ += dy; f_107214_ += dz; }

    public abstract void m_5744_(VertexConsumer buffer, Camera camera, float partialTick);

    public abstract ParticleRenderType m_7556_();

    public void m_107274_() { f_107220_ = true; }

    public boolean m_107276_() { return !f_107220_; }
}
