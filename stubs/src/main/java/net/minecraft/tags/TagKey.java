// Stand-in for Minecraft 1.20.1's TagKey; contains(id) answers membership from data/<ns>/tags/<dir>/<path>.json on the class path.
package net.minecraft.tags;

import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.StandInResources;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public record TagKey<T>(ResourceKey<? extends Registry<T>> f_203867_, ResourceLocation f_203868_) {
    private static final Map<TagKey<?>, Set<ResourceLocation>> MEMBERS = new ConcurrentHashMap<>();

    public static <T> TagKey<T> m_203882_(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) { return new TagKey<>(registry, location); }

    public boolean contains(ResourceLocation id) { return id != null && members().contains(id); }
    public void add(ResourceLocation id) { members().add(id); }
    public Set<ResourceLocation> members() { return MEMBERS.computeIfAbsent(this, k -> Collections.synchronizedSet(resolve(new HashSet<>()))); }

    private Set<ResourceLocation> resolve(Set<TagKey<?>> seen) {
        Set<ResourceLocation> out = new LinkedHashSet<>();
        if (!seen.add(this)) return out;
        String reg = f_203867_.m_135782_().m_135815_();
        String dir = Set.of("block", "item", "fluid", "entity_type", "game_event").contains(reg) ? reg + "s" : reg;
        for (JsonElement o : StandInResources.readAll("data/" + f_203868_.m_135827_() + "/tags/" + dir + "/" + f_203868_.m_135815_() + ".json")) {
            JsonObject m = o.getAsJsonObject();
            if (m.has("replace") && m.get("replace").getAsBoolean()) out.clear();
            for (JsonElement v : m.getAsJsonArray("values")) {
                // Object entries are kept even when marked required false; the game skips optional
                // entries whose id is not registered.
                String s = v.isJsonObject() ? v.getAsJsonObject().get("id").getAsString() : v.getAsString();
                if (s.startsWith("#")) out.addAll(new TagKey<T>(f_203867_, new ResourceLocation(s.substring(1))).resolve(seen));
                else out.add(new ResourceLocation(s));
            }
        }
        return out;
    }
    @Override public String toString() { return "TagKey[" + f_203867_.m_135782_() + " / " + f_203868_ + "]"; }
}
