// Stand-in for Minecraft 1.20.1's RecipeManager: holds the recipes of data/<ns>/recipes/*.json on the class path (plus any added) and matches them.
package net.minecraft.world.item.crafting;

import java.util.*;
import net.minecraft.resources.ResourceLocation;
import com.google.gson.JsonObject;
import net.minecraft.server.packs.resources.StandInResources;
import net.minecraft.world.Container;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class RecipeManager {
    private final Map<ResourceLocation, Recipe<?>> byId = new LinkedHashMap<>();
    private static List<Map.Entry<ResourceLocation, JsonObject>> data;

    /**
     * Recipes are parsed here when the manager is built, unlike Minecraft, which fills it from
     * data packs on reload; a recipe that fails to parse is skipped with a line on standard error.
     */
    public RecipeManager() {
        for (Map.Entry<ResourceLocation, JsonObject> e : data()) {
            try { add(m_44045_(e.getKey(), e.getValue())); }
            catch (RuntimeException ex) { System.err.println("Parsing error loading recipe " + e.getKey() + ": " + ex.getMessage()); }
        }
    }

    private static synchronized List<Map.Entry<ResourceLocation, JsonObject>> data() {
        if (data == null) {
            data = new ArrayList<>();
            for (String ns : StandInResources.subdirs("data")) for (String file : StandInResources.subdirs("data/" + ns + "/recipes")) if (file.endsWith(".json"))
                for (com.google.gson.JsonElement json : StandInResources.readAll("data/" + ns + "/recipes/" + file))
                    data.add(Map.entry(new ResourceLocation(ns, file.substring(0, file.length() - 5)), json.getAsJsonObject()));
        }
        return data;
    }

    public static Recipe<?> m_44045_(ResourceLocation id, JsonObject json) {
        RecipeSerializer<?> serializer = ForgeRegistries.RECIPE_SERIALIZERS.getValue(new ResourceLocation(json.get("type").getAsString()));
        if (serializer == null) throw new IllegalArgumentException("Invalid or unsupported recipe type '" + json.get("type") + "'");
        return serializer.m_6729_(id, json);
    }

    public void add(Recipe<?> recipe) { byId.put(recipe.m_6423_(), recipe); }
    @SuppressWarnings("unchecked")
    public <C extends Container, T extends Recipe<C>> List<T> m_44013_(RecipeType<T> type) {
        List<T> l = new ArrayList<>(); for (Recipe<?> r : byId.values()) if (r.m_6671_() == type) l.add((T) r); return l;
    }
    public <C extends Container, T extends Recipe<C>> Optional<T> m_44015_(RecipeType<T> type, C container, Level level) {
        return this.<C, T>m_44013_(type).stream().filter(r -> r.m_5818_(container, level)).findFirst();
    }
    public Optional<? extends Recipe<?>> m_44043_(ResourceLocation id) { return Optional.ofNullable(byId.get(id)); }
}
