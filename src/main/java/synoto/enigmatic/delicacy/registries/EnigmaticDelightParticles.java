/*
 * Registers four particle types for astral leaves in blue, orange, purple and pink, each read back
 * through its own @ObjectHolder field once the particle registry is populated.
 */
package synoto.enigmatic.delicacy.registries;

import synoto.enigmatic.addon.registries.AbstractRegistry;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ObjectHolder;

@SuppressWarnings("all")
public class EnigmaticDelightParticles extends AbstractRegistry<ParticleType<?>> {

    @ObjectHolder(registryName = "particle_type", value = "enigmaticdelicacy:blue_astral_leaf")
    public static final SimpleParticleType BLUE_ASTRAL_LEAF = null;
    @ObjectHolder(registryName = "particle_type", value = "enigmaticdelicacy:orange_astral_leaf")
    public static final SimpleParticleType ORANGE_ASTRAL_LEAF = null;
    @ObjectHolder(registryName = "particle_type", value = "enigmaticdelicacy:purple_astral_leaf")
    public static final SimpleParticleType PURPLE_ASTRAL_LEAF = null;
    @ObjectHolder(registryName = "particle_type", value = "enigmaticdelicacy:pink_astral_leaf")
    public static final SimpleParticleType PINK_ASTRAL_LEAF = null;

    /**
     * Created when the class initializes, which runs the registrations in the constructor.
     */
    private static final EnigmaticDelightParticles INSTANCE = new EnigmaticDelightParticles();
    protected EnigmaticDelightParticles() {
        super(ForgeRegistries.PARTICLE_TYPES, "enigmaticdelicacy");
        {
            // SimpleParticleType carries no extra data. The argument false leaves the vanilla
            // override-limiter flag off, so these particles stay subject to the client's usual
            // particle limits. Each supplier builds a fresh instance, and each id must match a
            // holder value above.
            this.register("blue_astral_leaf", () -> new SimpleParticleType(false));
            this.register("orange_astral_leaf", () -> new SimpleParticleType(false));
            this.register("purple_astral_leaf", () -> new SimpleParticleType(false));
            this.register("pink_astral_leaf", () -> new SimpleParticleType(false));
        }
    }
}
