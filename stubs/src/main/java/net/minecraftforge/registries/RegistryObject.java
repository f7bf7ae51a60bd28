// Stand-in for Forge's RegistryObject: a named value resolved lazily (from a registry by id, or from a supplier).
package net.minecraftforge.registries;

import java.util.Objects;
import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;

public final class RegistryObject<T> implements Supplier<T> {
    private final ResourceLocation name;
    private final Supplier<? extends T> lookup;
    private T value;

    private RegistryObject(ResourceLocation name, Supplier<? extends T> lookup) { this.name = name; this.lookup = lookup; }

    @SuppressWarnings("unchecked")
    public static <T, U extends T> RegistryObject<U> create(ResourceLocation name, IForgeRegistry<T> registry) { return new RegistryObject<>(name, () -> (U) registry.getValue(name)); }
    public static <T> RegistryObject<T> of(ResourceLocation name, Supplier<? extends T> supplier) { return new RegistryObject<>(name, supplier); }

    /**
     * The first non-null value is kept for good; Forge's RegistryObject instead updates its value
     * whenever its registry is refreshed.
     */
    private synchronized T resolve() { if (value == null) value = lookup.get(); return value; }
    @Override public T get() { return Objects.requireNonNull(resolve(), () -> "Registry Object not present: " + name); }
    public ResourceLocation getId() { return name; }
    @Override public String toString() { return "RegistryObject[" + name + "]"; }
}
