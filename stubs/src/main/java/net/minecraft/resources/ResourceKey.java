// Stand-in for Minecraft 1.20.1's ResourceKey: an interned (registry, location) pair.
package net.minecraft.resources;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.core.Registry;

public class ResourceKey<T> {
    private static final Map<String, ResourceKey<?>> VALUES = new ConcurrentHashMap<>();
    private final ResourceLocation registry, location;
    private ResourceKey(ResourceLocation registry, ResourceLocation location) { this.registry = registry; this.location = location; }
    @SuppressWarnings("unchecked")
    private static <T> ResourceKey<T> of(ResourceLocation reg, ResourceLocation loc) { return (ResourceKey<T>) VALUES.computeIfAbsent(reg + " / " + loc, k -> new ResourceKey<>(reg, loc)); }
    public static <T> ResourceKey<T> m_135785_(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) { return of(registry.location, location); }
    public static <T> ResourceKey<Registry<T>> m_135788_(ResourceLocation location) { return of(new ResourceLocation("minecraft", "root"), location); }
    public ResourceLocation m_135782_() { return location; }
    public ResourceLocation m_211136_() { return registry; }
    @Override public String toString() { return "ResourceKey[" + registry + " / " + location + "]"; }
}
