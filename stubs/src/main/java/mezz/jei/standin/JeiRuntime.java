// Stand-in for the JEI runtime: finds @JeiPlugin classes of the mod package and records what they register.
package mezz.jei.standin;

import java.io.File;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.file.*;
import java.util.*;
import java.util.jar.JarFile;
import java.util.stream.Stream;
import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.ingredients.subtypes.IIngredientSubtypeInterpreter;
import mezz.jei.api.ingredients.subtypes.UidContext;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.vanilla.IJeiAnvilRecipe;
import mezz.jei.api.recipe.vanilla.IVanillaRecipeFactory;
import mezz.jei.api.registration.*;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class JeiRuntime implements IRecipeRegistration, IRecipeCatalystRegistration, IGuiHandlerRegistration,
        IRecipeTransferRegistration, ISubtypeRegistration, IVanillaRecipeFactory {
    public record ClickArea(Class<?> screenClass, int x, int y, int width, int height, List<RecipeType<?>> recipeTypes) {}
    public record Transfer(Class<?> menuClass, MenuType<?> menuType, RecipeType<?> recipeType, int recipeSlotStart, int recipeSlotCount, int inventorySlotStart, int inventorySlotCount) {}
    public record AnvilRecipe(List<ItemStack> getLeftInputs, List<ItemStack> getRightInputs, List<ItemStack> getOutputs, ResourceLocation getUid) implements IJeiAnvilRecipe {}

    public final List<IModPlugin> plugins = new ArrayList<>();
    public final Map<RecipeType<?>, List<Object>> recipes = new LinkedHashMap<>();
    public final Map<RecipeType<?>, List<ItemStack>> catalysts = new LinkedHashMap<>();
    public final List<ClickArea> clickAreas = new ArrayList<>();
    public final List<Transfer> transfers = new ArrayList<>();
    public final Map<Item, IIngredientSubtypeInterpreter<ItemStack>> subtypes = new LinkedHashMap<>();

    public static JeiRuntime load() { return load("synoto.enigmatic.delicacy"); }

    public static JeiRuntime load(String modPackage) {
        JeiRuntime rt = new JeiRuntime();
        // Only classes under the one given package are scanned; JEI finds @JeiPlugin classes
        // across all loaded mods.
        for (Class<?> c : findPlugins(modPackage)) {
            // A plugin that cannot be constructed stops loading here; JEI logs the error and goes
            // on without it.
            try { rt.plugins.add((IModPlugin) c.getDeclaredConstructor().newInstance()); }
            catch (ReflectiveOperationException e) { throw new IllegalStateException("Cannot create JEI plugin " + c, e); }
        }
        // An exception thrown by a plugin callback propagates out of load here; JEI catches and
        // logs it for that plugin.
        for (IModPlugin p : rt.plugins) p.registerItemSubtypes(rt);
        for (IModPlugin p : rt.plugins) p.registerRecipes(rt);
        for (IModPlugin p : rt.plugins) p.registerRecipeTransferHandlers(rt);
        for (IModPlugin p : rt.plugins) p.registerRecipeCatalysts(rt);
        for (IModPlugin p : rt.plugins) p.registerGuiHandlers(rt);
        return rt;
    }

    static List<Class<?>> findPlugins(String pkg) {
        String dir = pkg.replace('.', '/');
        Set<String> names = new TreeSet<>();
        ClassLoader cl = Thread.currentThread().getContextClassLoader();
        try {
            for (URL url : Collections.list(cl.getResources(dir))) {
                if ("jar".equals(url.getProtocol())) {
                    try (JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile()) {
                        jar.stream().map(e -> e.getName()).filter(n -> n.startsWith(dir + "/") && n.endsWith(".class"))
                                .forEach(n -> names.add(n.substring(0, n.length() - 6).replace('/', '.')));
                    }
                } else {
                    Path root = Paths.get(url.toURI());
                    try (Stream<Path> s = Files.walk(root)) {
                        s.filter(f -> f.toString().endsWith(".class")).forEach(f -> {
                            String rel = root.relativize(f).toString().replace(File.separatorChar, '.');
                            names.add(pkg + "." + rel.substring(0, rel.length() - 6));
                        });
                    }
                }
            }
        } catch (Exception e) { throw new IllegalStateException("Cannot scan " + pkg, e); }
        List<Class<?>> found = new ArrayList<>();
        for (String n : names) {
            try {
                Class<?> c = Class.forName(n, false, cl);
                if (c.isAnnotationPresent(JeiPlugin.class) && IModPlugin.class.isAssignableFrom(c)) found.add(c);
            } catch (Throwable ignored) {}
        }
        return found;
    }

    @SuppressWarnings("unchecked")
    public <T> List<T> getRecipes(RecipeType<T> type) { return (List<T>) recipes.getOrDefault(type, List.of()); }

    public String subtypeOf(ItemStack stack) {
        IIngredientSubtypeInterpreter<ItemStack> i = subtypes.get(stack.m_41720_());
        return i == null ? IIngredientSubtypeInterpreter.NONE : i.apply(stack, UidContext.Ingredient);
    }

    @Override public <T> void addRecipes(RecipeType<T> type, List<T> list) { recipes.computeIfAbsent(type, k -> new ArrayList<>()).addAll(list); }
    @Override public IVanillaRecipeFactory getVanillaRecipeFactory() { return this; }
    @Override public IJeiAnvilRecipe createAnvilRecipe(ItemStack left, List<ItemStack> right, List<ItemStack> outputs, ResourceLocation uid) {
        return new AnvilRecipe(List.of(left), List.copyOf(right), List.copyOf(outputs), uid);
    }
    @Override public void addRecipeCatalyst(ItemStack stack, RecipeType<?>... types) {
        for (RecipeType<?> t : types) catalysts.computeIfAbsent(t, k -> new ArrayList<>()).add(stack);
    }
    @Override public <T extends AbstractContainerScreen<?>> void addRecipeClickArea(Class<? extends T> screen, int x, int y, int w, int h, RecipeType<?>... types) {
        clickAreas.add(new ClickArea(screen, x, y, w, h, List.of(types)));
    }
    @Override public <C extends AbstractContainerMenu, R> void addRecipeTransferHandler(Class<? extends C> menu, MenuType<C> menuType, RecipeType<R> type, int rs, int rc, int is, int ic) {
        transfers.add(new Transfer(menu, menuType, type, rs, rc, is, ic));
    }
    @Override public void registerSubtypeInterpreter(Item item, IIngredientSubtypeInterpreter<ItemStack> interpreter) { subtypes.put(item, interpreter); }
}
