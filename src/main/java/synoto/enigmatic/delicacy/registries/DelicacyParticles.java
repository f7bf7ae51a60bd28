/*
 * Registers four astral-leaf particle types whose ids differ only by colour; each is a
 * SimpleParticleType and carries no extra data.
 */
package synoto.enigmatic.delicacy.registries;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.Registries;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class DelicacyParticles {
    public static final DeferredRegister<ParticleType<?>> PARTICLE_TYPES = DeferredRegister.create(Registries.PARTICLE_TYPE, "enigmaticdelicacy");

    /**
     * The false argument leaves the particle subject to the client's usual particle limits instead
     * of forcing it to show, and the other three share this setting. A client-side provider must
     * still be bound to each id for them to render.
     */
    public static final DeferredHolder<ParticleType<?>, SimpleParticleType> BLUE_ASTRAL_LEAF =
            PARTICLE_TYPES.register("blue_astral_leaf", () -> new SimpleParticleType(false));
    public static final DeferredHolder<ParticleType<?>, SimpleParticleType> ORANGE_ASTRAL_LEAF =
            PARTICLE_TYPES.register("orange_astral_leaf", () -> new SimpleParticleType(false));
    public static final DeferredHolder<ParticleType<?>, SimpleParticleType> PURPLE_ASTRAL_LEAF =
            PARTICLE_TYPES.register("purple_astral_leaf", () -> new SimpleParticleType(false));
    public static final DeferredHolder<ParticleType<?>, SimpleParticleType> PINK_ASTRAL_LEAF =
            PARTICLE_TYPES.register("pink_astral_leaf", () -> new SimpleParticleType(false));
}
