// Stand-in for Minecraft 1.20.1's ParticleEngine: provider registry (public map), sprite sets from assets/<ns>/particles/<path>.json and particle creation; draws nothing.
package net.minecraft.client.particle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.StandInResources;
import net.minecraftforge.registries.ForgeRegistries;
import com.google.gson.JsonElement;

public class ParticleEngine {
    public final Map<ParticleType<?>, ParticleProvider<?>> providers = new HashMap<>();
    public final List<Particle> particles = new ArrayList<>();

    public <T extends ParticleOptions> void m_107381_(ParticleType<T> type, SpriteParticleRegistration<T> registration) {
        // The sprite set holds the textures the particle's JSON lists (none without the JSON); a texture without its PNG is the missing sprite.
        ResourceLocation id = ForgeRegistries.PARTICLE_TYPES.getKey(type);
        List<TextureAtlasSprite> sprites = new ArrayList<>();
        // The JSON is read once, at registration, and the set never changes after that; the game
        // fills sprite sets on each resource reload.
        for (JsonElement json : StandInResources.readAll("assets/" + id.m_135827_() + "/particles/" + id.m_135815_() + ".json"))
            for (JsonElement texture : json.getAsJsonObject().getAsJsonArray("textures")) {
                ResourceLocation t = new ResourceLocation(texture.getAsString());
                // The PNG is looked up on the class path, not through the game's resource packs.
                boolean png = ParticleEngine.class.getClassLoader().getResource("assets/" + t.m_135827_() + "/textures/particle/" + t.m_135815_() + ".png") != null;
                sprites.add(new TextureAtlasSprite(png ? t : new ResourceLocation("missingno")));
            }
        providers.put(type, registration.m_107419_(random -> sprites.get(random.m_188503_(sprites.size()))));
    }

    @SuppressWarnings("unchecked")
    public <T extends ParticleOptions> Particle create(T options, ClientLevel level, double x, double y, double z, double dx, double dy, double dz) {
        ParticleProvider<T> p = (ParticleProvider<T>) providers.get(options.m_6012_());
        Particle particle = p == null ? null : p.m_6966_(options, level, x, y, z, dx, dy, dz);
        if (particle != null) particles.add(particle);
        return particle;
    }

    @FunctionalInterface
    public interface SpriteParticleRegistration<T extends ParticleOptions> {
        ParticleProvider<T> m_107419_(SpriteSet sprites);
    }
}
