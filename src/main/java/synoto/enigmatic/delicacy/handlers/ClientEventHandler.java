/*
 * Registers, on the client only, one particle provider for each of the four coloured astral leaf
 * particle types. All four use the same AstralLeafParticle provider.
 */
package synoto.enigmatic.delicacy.handlers;

import synoto.enigmatic.delicacy.client.particles.AstralLeafParticle;
import synoto.enigmatic.delicacy.registries.EnigmaticDelightParticles;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.jetbrains.annotations.NotNull;

/**
 * Dist.CLIENT keeps this subscriber from loading on a dedicated server, where the client particle
 * classes do not exist.
 */
@Mod.EventBusSubscriber(modid = "enigmaticdelicacy", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientEventHandler {

    @SubscribeEvent
    public static void onRegisterParticles(@NotNull RegisterParticleProvidersEvent event) {
        // registerSpriteSet passes each provider the sprite set loaded for its particle type, so
        // the colours differ only through their textures.
        event.registerSpriteSet(EnigmaticDelightParticles.BLUE_ASTRAL_LEAF, AstralLeafParticle.Provider::new);
        event.registerSpriteSet(EnigmaticDelightParticles.ORANGE_ASTRAL_LEAF, AstralLeafParticle.Provider::new);
        event.registerSpriteSet(EnigmaticDelightParticles.PURPLE_ASTRAL_LEAF, AstralLeafParticle.Provider::new);
        event.registerSpriteSet(EnigmaticDelightParticles.PINK_ASTRAL_LEAF, AstralLeafParticle.Provider::new);
    }
}
