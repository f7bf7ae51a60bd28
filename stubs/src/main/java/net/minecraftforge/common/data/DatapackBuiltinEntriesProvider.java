// Stand-in for Forge 1.20.1's DatapackBuiltinEntriesProvider: when run, what the builder's bootstraps register for the mods goes into PACK, standing for the generated data pack the game loads.
package net.minecraftforge.common.data;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceKey;

public class DatapackBuiltinEntriesProvider implements DataProvider {
    public static final Map<ResourceKey<?>, Object> PACK = new ConcurrentHashMap<>();
    private final RegistrySetBuilder builder;
    private final Set<String> modIds;

    public DatapackBuiltinEntriesProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries, RegistrySetBuilder builder, Set<String> modIds) {
        this.builder = builder; this.modIds = modIds;
    }

    @Override
    public CompletableFuture<?> m_213708_(CachedOutput output) {
        Map<ResourceKey<?>, Object> values = new HashMap<>();
        builder.bootstrap(values);
        values.forEach((key, value) -> { if (modIds.contains(key.m_135782_().m_135827_())) PACK.put(key, value); });
        return CompletableFuture.completedFuture(null);
    }
}
