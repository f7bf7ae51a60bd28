// Stand-in for Minecraft 1.20.1's ParticleOptions: what a particle call carries; nothing is drawn.
package net.minecraft.core.particles;

public interface ParticleOptions {
    ParticleType<?> m_6012_();
}
