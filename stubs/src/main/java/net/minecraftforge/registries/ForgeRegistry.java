// Stand-in for Forge's ForgeRegistry: a map-backed registry; all() lists registries in RegisterEvent order.
package net.minecraftforge.registries;

import java.util.*;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V> implements IForgeRegistry<V> {
    private static final Map<ResourceKey<?>, ForgeRegistry<?>> ALL = new LinkedHashMap<>();
    private final ResourceKey<Registry<V>> key;
    private final Map<ResourceLocation, V> byId = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> byValue = new IdentityHashMap<>();

    public ForgeRegistry(ResourceKey<Registry<V>> key) { this.key = key; synchronized (ALL) { ALL.put(key, this); } }

    public static List<ForgeRegistry<?>> all() { ForgeRegistries.init(); synchronized (ALL) { return new ArrayList<>(ALL.values()); } }
    @SuppressWarnings("unchecked")
    public static <T> ForgeRegistry<T> byKey(ResourceKey<? extends Registry<T>> key) { ForgeRegistries.init(); synchronized (ALL) { return (ForgeRegistry<T>) ALL.get(key); } }

    @Override public ResourceKey<Registry<V>> getRegistryKey() { return key; }
    @Override public ResourceLocation getRegistryName() { return key.m_135782_(); }
    @Override public synchronized void register(ResourceLocation id, V value) {
        Objects.requireNonNull(value, () -> "Can't add null-object to the registry, name " + id);
        V old = byId.get(id);
        if (old != null && old != value) throw new IllegalArgumentException(String.format("The name %s has been registered twice, for %s and %s.", id, old, value));
        ResourceLocation oldId = byValue.get(value);
        if (oldId != null && !oldId.equals(id)) throw new IllegalArgumentException(String.format("The object %s has been registered twice, using the names %s and %s.", value, oldId, id));
        byId.put(id, value);
        byValue.put(value, id);
    }
    @Override public synchronized boolean containsKey(ResourceLocation id) { return byId.containsKey(id); }
    /**
     * An unknown id gives null here, while Forge returns the registry's default value where one is
     * set, such as air for blocks.
     */
    @Override public synchronized V getValue(ResourceLocation id) { return byId.get(id); }
    @Override public synchronized ResourceLocation getKey(V value) { return byValue.get(value); }
    @Override public synchronized Set<ResourceLocation> getKeys() { return Collections.unmodifiableSet(new LinkedHashSet<>(byId.keySet())); }
    @Override public synchronized Collection<V> getValues() { return Collections.unmodifiableList(new ArrayList<>(byId.values())); }
    @Override public String toString() { return "Registry[" + getRegistryName() + "]"; }
}
