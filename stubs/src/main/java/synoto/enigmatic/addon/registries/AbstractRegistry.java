// Stand-in for the Enigmatic Addons' AbstractRegistry: queues named suppliers, registers them on the matching RegisterEvent.
package synoto.enigmatic.addon.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;
import synoto.enigmatic.addon.contents.objects.etheriumSheild.EtheriumShieldCapability;

public abstract class AbstractRegistry<T> {
    static {
        MinecraftForge.EVENT_BUS.register(EtheriumShieldCapability.class);
    }

    protected final ResourceKey<? extends Registry<T>> key;
    protected final String modid;
    private final Map<String, Supplier<? extends T>> entries = new LinkedHashMap<>();

    protected AbstractRegistry(IForgeRegistry<T> registry, String modid) {
        this(registry.getRegistryKey(), modid);
    }

    protected AbstractRegistry(ResourceKey<? extends Registry<T>> key, String modid) {
        this.key = key;
        this.modid = modid;
        FMLJavaModLoadingContext.get().getModEventBus().addListener(EventPriority.NORMAL, false, RegisterEvent.class, this::handle);
    }

    public static void loadClass(Class<?> clazz) {
        try {
            Class.forName(clazz.getName(), true, clazz.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    protected void register(String name, Supplier<? extends T> supplier) {
        entries.put(name, supplier);
    }

    private void handle(RegisterEvent event) {
        if (event.getRegistryKey().equals(key))
            entries.forEach((name, supplier) -> event.register(key, new ResourceLocation(modid, name), () -> supplier.get()));
        this.onRegister(event);
    }

    protected void onRegister(RegisterEvent event) {
    }
}
