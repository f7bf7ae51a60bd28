// Stand-in for the Enigmatic Addons' StarDustParticle: picks a star-dust particle type at random; draws nothing.
package synoto.enigmatic.addon.client.particles;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.util.RandomSource;
import synoto.enigmatic.addon.registries.EnigmaticAddonParticles;

public class StarDustParticle {
    public static ParticleOptions get(RandomSource random) {
        return random.m_188499_() ? EnigmaticAddonParticles.BLUE_STAR_DUST : EnigmaticAddonParticles.RED_STAR_DUST;
    }
}
