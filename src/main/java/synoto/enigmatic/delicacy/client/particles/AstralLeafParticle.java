/*
 * Client particle for falling astral leaves. The Provider keeps the sprite set it was built with
 * and makes one AstralLeafParticle per spawn request from the given position and motion. get lets
 * code that spawns leaves choose one of the four colored leaf types at random.
 */
package synoto.enigmatic.delicacy.client.particles;

import synoto.enigmatic.delicacy.registries.EnigmaticDelightParticles;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.util.RandomSource;

/**
 * A leaf falling slowly from astral leaves, in one of four colors.
 */
public class AstralLeafParticle extends TextureSheetParticle {
    /**
     * Sets the three motion fields again from xd, yd and zd after the super call, so the particle
     * keeps the motion it was spawned with rather than the randomised motion the base particle
     * sets up. It gets a small fixed 0.02, a lifetime of 80 plus a random 0 to 39 ticks, and a
     * sprite picked from the set.
     */
    protected AstralLeafParticle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd, SpriteSet sprites) {
        super(level, x, y, z, xd, yd, zd);
        this.f_107215_ = xd;
        this.f_107216_ = yd;
        this.f_107217_ = zd;
        this.f_107226_ = 0.02F;
        this.f_107225_ = 80 + this.f_107223_.m_188503_(40);
        this.m_108335_(sprites);
    }

    @Override
    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107431_;
    }

    /**
     * One of the four astral leaf particles, picked at random.
     */
    public static ParticleOptions get(RandomSource random) {
        // The random index runs from 0 to 3 and default covers 3, so each of the four leaf types
        // has the same one-in-four chance.
        return switch (random.m_188503_(4)) {
            case 0 -> EnigmaticDelightParticles.BLUE_ASTRAL_LEAF;
            case 1 -> EnigmaticDelightParticles.ORANGE_ASTRAL_LEAF;
            case 2 -> EnigmaticDelightParticles.PURPLE_ASTRAL_LEAF;
            default -> EnigmaticDelightParticles.PINK_ASTRAL_LEAF;
        };
    }

    /**
     * The particle engine calls this factory for each spawn, and every particle it makes shares
     * the same sprite set.
     */
    public static class Provider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet sprites;

        public Provider(SpriteSet sprites) {
            this.sprites = sprites;
        }

        @Override
        public Particle m_6966_(SimpleParticleType type, ClientLevel level, double x, double y, double z, double xd, double yd, double zd) {
            return new AstralLeafParticle(level, x, y, z, xd, yd, zd, this.sprites);
        }
    }
}
