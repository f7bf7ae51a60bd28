// Stand-in for Minecraft 1.20.1's RecipeManager: holds recipes (add them with add) and matches them.
package net.minecraft.world.item.crafting;

import java.util.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.level.Level;

public class RecipeManager {
    private final Map<ResourceLocation, Recipe<?>> byId = new LinkedHashMap<>();
    public void add(Recipe<?> recipe) { byId.put(recipe.m_6423_(), recipe); }
    public Collection<Recipe<?>> m_44051_() { return Collections.unmodifiableCollection(byId.values()); }
    @SuppressWarnings("unchecked")
    public <C extends Container, T extends Recipe<C>> List<T> m_44013_(RecipeType<T> type) {
        List<T> l = new ArrayList<>(); for (Recipe<?> r : byId.values()) if (r.m_6671_() == type) l.add((T) r); return l;
    }
    public <C extends Container, T extends Recipe<C>> Optional<T> m_44015_(RecipeType<T> type, C container, Level level) {
        return this.<C, T>m_44013_(type).stream().filter(r -> r.m_5818_(container, level)).findFirst();
    }
    public Optional<? extends Recipe<?>> m_44043_(ResourceLocation id) { return Optional.ofNullable(byId.get(id)); }
}
