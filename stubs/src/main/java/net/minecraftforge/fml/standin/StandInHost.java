// Stand-in host for FML: finds and constructs the @Mod class, registers its subscribers, fires registry, data-generation (GatherDataEvent) and lifecycle events, prints the result.
package net.minecraftforge.fml.standin;

import java.io.File;
import java.lang.reflect.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.jar.*;
import java.util.stream.Stream;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.*;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.registries.*;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;

public final class StandInHost {
    public static final String MOD_PACKAGE = "synoto/enigmatic/delicacy/";
    private static boolean started;
    private static RuntimeException failure;
    private static Object modInstance;
    private static String modId;
    private static final List<Class<?>> classes = new ArrayList<>();
    private static final List<Class<?>> subscribers = new ArrayList<>();
    private static final List<Field> holders = new ArrayList<>();
    private static final Map<ResourceLocation, List<ItemStack>> tabs = new LinkedHashMap<>();
    private static final Map<CreativeModeTab, List<ItemStack>> tabsByTab = new IdentityHashMap<>();

    private StandInHost() {}

    public static void main(String[] args) throws Exception {
        // A dedicated server has no client classes, so there the host runs where they are out of reach.
        if (dist() == Dist.DEDICATED_SERVER && StandInHost.class.getClassLoader().getResource("net/minecraft/client/Minecraft.class") != null)
            serverLoader().loadClass(StandInHost.class.getName()).getMethod("main", String[].class).invoke(null, (Object) args);
        else { start(); System.out.print(report()); }
    }

    /** This host's classes and resources without the client's (net.minecraft.client, com.mojang.blaze3d), as on a dedicated server. */
    public static ClassLoader serverLoader() {
        ClassLoader source = StandInHost.class.getClassLoader();
        return new ClassLoader("dedicated-server", ClassLoader.getPlatformClassLoader()) {
            @Override protected Class<?> findClass(String name) throws ClassNotFoundException {
                try (java.io.InputStream in = getResourceAsStream(name.replace('.', '/') + ".class")) {
                    if (in == null) throw new ClassNotFoundException(name);
                    // As Forge's dist cleaner does, classes and members marked @OnlyIn(Dist.CLIENT) are left out.
                    ClassNode node = new ClassNode();
                    new ClassReader(in.readAllBytes()).accept(node, 0);
                    if (clientOnly(node.invisibleAnnotations)) throw new ClassNotFoundException(name + " is for the client only");
                    node.methods.removeIf(m -> clientOnly(m.invisibleAnnotations));
                    node.fields.removeIf(f -> clientOnly(f.invisibleAnnotations));
                    ClassWriter writer = new ClassWriter(0);
                    node.accept(writer);
                    byte[] b = writer.toByteArray();
                    return defineClass(name, b, 0, b.length);
                } catch (java.io.IOException e) { throw new ClassNotFoundException(name, e); }
            }
            @Override protected URL findResource(String name) { return client(name) ? null : source.getResource(name); }
            @Override protected Enumeration<URL> findResources(String name) throws java.io.IOException { return client(name) ? Collections.emptyEnumeration() : source.getResources(name); }
            private boolean clientOnly(List<AnnotationNode> annotations) {
                return annotations != null && annotations.stream().anyMatch(a -> a.desc.equals("Lnet/minecraftforge/api/distmarker/OnlyIn;") && ((String[]) a.values.get(1))[1].equals("CLIENT"));
            }
            private boolean client(String name) { return name.startsWith("net/minecraft/client/") || name.startsWith("com/mojang/blaze3d/"); }
        };
    }

    public static synchronized void start() {
        if (failure != null) throw failure;
        if (started) return;
        started = true;
        try { load(); }
        catch (RuntimeException e) { throw failure = e; }
        catch (Throwable e) { throw failure = new IllegalStateException("Stand-in host failed to load the mod", e); }
    }

    public static Dist dist() { return FMLEnvironment.dist; }
    public static Object modInstance() { return modInstance; }
    public static IEventBus modBus() { return FMLJavaModLoadingContext.get().getModEventBus(); }
    public static List<ItemStack> tabContents(CreativeModeTab tab) { return tabsByTab.getOrDefault(tab, List.of()); }

    private static void load() throws Throwable {
        ClassLoader loader = StandInHost.class.getClassLoader();
        // Only classes under MOD_PACKAGE on the class path are loaded and searched for @Mod and
        // @Mod.EventBusSubscriber here. Classes that fail to load are skipped without notice, and
        // the first @Mod class in name order wins. FML instead reads each mod file's scan data for
        // annotated classes.
        for (String name : scan(loader)) {
            try { classes.add(Class.forName(name, false, loader)); } catch (Throwable ignored) {}
        }
        Class<?> modClass = null;
        for (Class<?> c : classes) if (annotation(c, Mod.class) != null) { modClass = c; break; }
        if (modClass == null) throw new IllegalStateException("No @Mod class found under " + MOD_PACKAGE + " on the class path");
        modId = modClass.getAnnotation(Mod.class).value();
        FMLJavaModLoadingContext.setCurrent(modId);
        IEventBus modBus = modBus();
        try { modInstance = modClass.getDeclaredConstructor().newInstance(); }
        catch (InvocationTargetException e) { throw e.getCause(); }
        for (Class<?> c : classes) {
            Mod.EventBusSubscriber s = annotation(c, Mod.EventBusSubscriber.class);
            if (s == null || !(s.modid().isEmpty() || s.modid().equals(modId)) || !Arrays.asList(s.value()).contains(FMLEnvironment.dist)) continue;
            Class<?> init = Class.forName(c.getName(), true, loader);
            (s.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(init);
            subscribers.add(init);
        }
        for (Class<?> c : classes) {
            try { for (Field f : c.getDeclaredFields()) if (Modifier.isStatic(f.getModifiers()) && f.isAnnotationPresent(ObjectHolder.class)) holders.add(f); }
            catch (Throwable ignored) {}
        }
        postAll(new RegisterCapabilitiesEvent());
        // Other loaded mods' stand-ins register their entries in the same RegisterEvents (mob effects come before blocks and items).
        if (net.minecraftforge.fml.ModList.get().isLoaded("mynethersdelight")) com.soytutta.mynethersdelight.common.registry.MNDEffects.register(FMLJavaModLoadingContext.forMod("mynethersdelight").getModEventBus());
        for (ForgeRegistry<?> reg : ForgeRegistry.all()) {
            postAll(new RegisterEvent(reg.getRegistryKey(), reg));
            applyHolders(reg, loader);
        }
        // The data run: GatherDataEvent, then the generator runs its providers; what they produce stands for the generated data pack the game loads.
        net.minecraft.data.DataGenerator generator = new net.minecraft.data.DataGenerator();
        // Unlike FML, which posts GatherDataEvent only in a separate data run, this host posts it
        // and runs the generator on every start, before common setup.
        postAll(new net.minecraftforge.data.event.GatherDataEvent(generator, java.util.concurrent.CompletableFuture.completedFuture(new net.minecraft.core.HolderLookup.Provider() {}), true));
        generator.m_123917_();
        postAll(new FMLCommonSetupEvent());
        if (FMLEnvironment.dist == Dist.CLIENT) {
            postAll(new FMLClientSetupEvent());
            postAll(new RegisterParticleProvidersEvent(net.minecraft.client.Minecraft.m_91087_().f_91061_));
        }
        // Each tab's contents are built once here, after setup and before FMLLoadCompleteEvent,
        // and kept for tabContents and report. In the game, Forge posts this event each time tab
        // contents are rebuilt.
        ForgeRegistry<CreativeModeTab> tabRegistry = ForgeRegistry.byKey(Registries.f_279569_);
        for (ResourceLocation id : tabRegistry.getKeys()) {
            CreativeModeTab tab = tabRegistry.getValue(id);
            BuildCreativeModeTabContentsEvent ev = new BuildCreativeModeTabContentsEvent(tab, ResourceKey.m_135785_(Registries.f_279569_, id));
            postAll(ev);
            tabs.put(id, ev.getEntries());
            tabsByTab.put(tab, ev.getEntries());
        }
        postAll(new FMLLoadCompleteEvent());
    }

    private static <A extends java.lang.annotation.Annotation> A annotation(Class<?> c, Class<A> type) {
        try { return c.getAnnotation(type); } catch (Throwable e) { return null; }
    }

    private static void postAll(Event event) { for (FMLJavaModLoadingContext ctx : FMLJavaModLoadingContext.all()) ctx.getModEventBus().post(event); }

    private static void applyHolders(ForgeRegistry<?> reg, ClassLoader loader) throws Exception {
        for (Field f : holders) {
            ObjectHolder h = f.getAnnotation(ObjectHolder.class);
            if (!new ResourceLocation(h.registryName()).equals(reg.getRegistryName())) continue;
            Object value = reg.getValue(new ResourceLocation(h.value()));
            if (value == null || !f.getType().isInstance(value)) continue;
            Class.forName(f.getDeclaringClass().getName(), true, loader);
            UnsafeHolder.U.putObject(UnsafeHolder.U.staticFieldBase(f), UnsafeHolder.U.staticFieldOffset(f), value);
        }
    }

    @SuppressWarnings("removal")
    private static final class UnsafeHolder {
        static final sun.misc.Unsafe U;
        static {
            try { Field f = sun.misc.Unsafe.class.getDeclaredField("theUnsafe"); f.setAccessible(true); U = (sun.misc.Unsafe) f.get(null); }
            catch (ReflectiveOperationException e) { throw new ExceptionInInitializerError(e); }
        }
    }

    private static Set<String> scan(ClassLoader loader) throws Exception {
        Set<String> names = new TreeSet<>();
        Set<Path> roots = new LinkedHashSet<>();
        for (Enumeration<URL> e = loader.getResources(MOD_PACKAGE); e.hasMoreElements(); ) {
            URL url = e.nextElement();
            if (url.getProtocol().equals("file")) roots.add(Paths.get(url.toURI()).getParent().getParent().getParent());
            else if (url.getProtocol().equals("jar")) roots.add(Paths.get(new URI(url.getPath().substring(0, url.getPath().indexOf("!/")))));
        }
        for (String p : System.getProperty("java.class.path", "").split(File.pathSeparator)) if (!p.isEmpty()) roots.add(Paths.get(p).toAbsolutePath());
        for (Path root : roots) {
            if (Files.isDirectory(root)) {
                Path pkg = root.resolve(MOD_PACKAGE);
                if (!Files.isDirectory(pkg)) continue;
                try (Stream<Path> s = Files.walk(pkg)) {
                    s.filter(f -> f.toString().endsWith(".class")).forEach(f -> names.add(className(root.relativize(f).toString().replace(File.separatorChar, '/'))));
                }
            } else if (Files.isRegularFile(root) && root.toString().endsWith(".jar")) {
                try (JarFile jar = new JarFile(root.toFile())) {
                    jar.stream().map(JarEntry::getName).filter(n -> n.startsWith(MOD_PACKAGE) && n.endsWith(".class")).forEach(n -> names.add(className(n)));
                }
            }
        }
        names.removeIf(n -> n.endsWith("package-info") || n.endsWith("module-info"));
        return names;
    }

    private static String className(String path) { return path.substring(0, path.length() - 6).replace('/', '.'); }

    public static String report() {
        StringBuilder sb = new StringBuilder("Stand-in host: mod " + modId + " (" + (modInstance == null ? "not loaded" : modInstance.getClass().getName()) + "), dist " + FMLEnvironment.dist + "\n");
        for (ForgeRegistry<?> reg : ForgeRegistry.all()) {
            sb.append("registry ").append(reg.getRegistryName()).append(" (").append(reg.getKeys().size()).append(")\n");
            for (ResourceLocation id : reg.getKeys()) sb.append("  ").append(id).append('\n');
        }
        for (Map.Entry<ResourceLocation, List<ItemStack>> e : tabs.entrySet()) {
            sb.append("creative tab ").append(e.getKey()).append(" (").append(e.getValue().size()).append(")\n");
            for (ItemStack s : e.getValue()) {
                ResourceLocation id = ForgeRegistries.ITEMS.getKey(s.m_41720_());
                sb.append("  ").append(id != null ? id : s.m_41720_()).append('\n');
            }
        }
        return sb.toString();
    }
}
