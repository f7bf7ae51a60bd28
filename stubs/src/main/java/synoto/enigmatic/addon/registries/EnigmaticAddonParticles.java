// Stand-in for the Enigmatic Addons' EnigmaticAddonParticles: particle types (not registered; nothing is drawn).
package synoto.enigmatic.addon.registries;

import net.minecraft.core.particles.SimpleParticleType;

public class EnigmaticAddonParticles {
    public static final SimpleParticleType ABYSS_CHAOS = new SimpleParticleType(false);
    public static final SimpleParticleType ICHOR = new SimpleParticleType(false);
    public static final SimpleParticleType BLUE_STAR_DUST = new SimpleParticleType(false);
    public static final SimpleParticleType RED_STAR_DUST = new SimpleParticleType(false);
}
