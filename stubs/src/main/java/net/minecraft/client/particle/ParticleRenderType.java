// Stand-in for Minecraft 1.20.1's ParticleRenderType: named sheet kinds; sets up no render state.
package net.minecraft.client.particle;

public interface ParticleRenderType {
    ParticleRenderType f_107431_ = new ParticleRenderType() {};
}
