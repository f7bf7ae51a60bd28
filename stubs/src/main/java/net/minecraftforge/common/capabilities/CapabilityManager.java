// Stand-in for Forge's CapabilityManager: one Capability per type name.
package net.minecraftforge.common.capabilities;

import java.util.*;

public enum CapabilityManager {
    INSTANCE;
    private static final Map<String, Capability<?>> PROVIDERS = new HashMap<>();

    public static <T> Capability<T> get(CapabilityToken<T> type) { return get(type.getType(), false); }

    @SuppressWarnings("unchecked")
    static synchronized <T> Capability<T> get(String name, boolean register) {
        Capability<T> cap = (Capability<T>) PROVIDERS.computeIfAbsent(name, Capability::new);
        if (register) cap.registered = true;
        return cap;
    }
}
