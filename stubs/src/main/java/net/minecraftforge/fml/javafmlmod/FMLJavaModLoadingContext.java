// Stand-in for FML's FMLJavaModLoadingContext: the loading mod's id and its mod bus.
package net.minecraftforge.fml.javafmlmod;

import java.util.*;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.event.IModBusEvent;

public class FMLJavaModLoadingContext {
    private static final Map<String, FMLJavaModLoadingContext> CONTEXTS = new LinkedHashMap<>();
    private static FMLJavaModLoadingContext current;
    private final String modId;
    private final IEventBus modEventBus;

    private FMLJavaModLoadingContext(String modId) { this.modId = modId; this.modEventBus = new EventBus("mod:" + modId, IModBusEvent.class); }

    public static synchronized FMLJavaModLoadingContext forMod(String modId) { return CONTEXTS.computeIfAbsent(modId, FMLJavaModLoadingContext::new); }
    public static synchronized void setCurrent(String modId) { current = forMod(modId); }
    public static synchronized Collection<FMLJavaModLoadingContext> all() { return new ArrayList<>(CONTEXTS.values()); }
    /**
     * With no current mod set, this falls back to a fixed mod id, while FML takes the mod being
     * loaded.
     */
    public static synchronized FMLJavaModLoadingContext get() { return current != null ? current : (current = forMod("enigmaticdelicacy")); }

    public IEventBus getModEventBus() { return modEventBus; }
}
