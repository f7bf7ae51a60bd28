// Stand-in for Minecraft 1.20.1's BootstapContext; standIn() gives one that records entries in VALUES (read by tree growers).
package net.minecraft.data.worldgen;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;

public interface BootstapContext<T> {
    Map<ResourceKey<?>, Object> VALUES = new ConcurrentHashMap<>();

    Holder.Reference<T> m_255272_(ResourceKey<T> key, T value);

    <S> HolderGetter<S> m_255420_(ResourceKey<? extends Registry<? extends S>> registry);

    @SuppressWarnings("unchecked")
    static <T> BootstapContext<T> standIn() {
        return new BootstapContext<>() {
            @Override
            public Holder.Reference<T> m_255272_(ResourceKey<T> key, T value) {
                VALUES.put(key, value);
                return new Holder.Reference<>(key, value);
            }

            @Override
            public <S> HolderGetter<S> m_255420_(ResourceKey<? extends Registry<? extends S>> registry) {
                return key -> new Holder.Reference<>(key, null) {
                    @Override
                    public S m_203334_() { return (S) VALUES.get(key); }
                };
            }
        };
    }
}
