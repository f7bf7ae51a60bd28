// Stand-in for Minecraft 1.20.1's RegistrySetBuilder: registries and their bootstraps; bootstrap(values) runs them into one map.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import net.minecraft.data.worldgen.BootstapContext;
import net.minecraft.resources.ResourceKey;

public class RegistrySetBuilder {
    private final List<RegistryBootstrap<?>> bootstraps = new ArrayList<>();

    public <T> RegistrySetBuilder m_254916_(ResourceKey<? extends Registry<T>> key, RegistryBootstrap<T> bootstrap) {
        bootstraps.add(bootstrap);
        return this;
    }

    /** Stand-in helper: runs each bootstrap in order; a holder looked up is bound to what is registered under its key. */
    @SuppressWarnings("unchecked")
    public void bootstrap(Map<ResourceKey<?>, Object> values) {
        BootstapContext<Object> context = new BootstapContext<>() {
            @Override
            public Holder.Reference<Object> m_255272_(ResourceKey<Object> key, Object value) {
                values.put(key, value);
                return new Holder.Reference<>(key, value);
            }

            @Override
            public <S> HolderGetter<S> m_255420_(ResourceKey<? extends Registry<? extends S>> registry) {
                return key -> new Holder.Reference<>(key, null) {
                    @Override
                    public S m_203334_() { return (S) values.get(key); }
                };
            }
        };
        for (RegistryBootstrap<?> b : bootstraps) ((RegistryBootstrap<Object>) b).m_254966_(context);
    }

    @FunctionalInterface
    public interface RegistryBootstrap<T> {
        void m_254966_(BootstapContext<T> context);
    }
}
