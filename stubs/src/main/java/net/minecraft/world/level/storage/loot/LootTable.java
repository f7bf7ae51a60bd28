// Stand-in for Minecraft 1.20.1's LootTable with Forge's addPool/getPool: a list of pools; a broken block's table is read from data/<ns>/loot_tables/blocks/<path>.json.
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;
import javax.annotation.Nullable;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.StandInResources;
import net.minecraft.util.RandomSource;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;

public class LootTable {
    public final List<LootPool> pools = new ArrayList<>();

    public void addPool(LootPool pool) {
        if (pools.stream().anyMatch(p -> p.getName() != null && p.getName().equals(pool.getName())))
            throw new RuntimeException("Attempted to add a duplicate pool to loot table: " + pool.getName());
        pools.add(pool);
    }

    public LootPool getPool(String name) { return pools.stream().filter(p -> name.equals(p.getName())).findFirst().orElse(null); }

    /** What a block drops as the game rolls its table: pools (rolls, conditions), item and alternatives entries, set_count; no table drops nothing. */
    public static List<ItemStack> blockDrops(BlockState state, ItemStack tool, RandomSource random) {
        ResourceLocation id = ForgeRegistries.BLOCKS.getKey(state.m_60734_());
        List<ItemStack> out = new ArrayList<>();
        for (JsonElement table : StandInResources.readAll("data/" + id.m_135827_() + "/loot_tables/blocks/" + id.m_135815_() + ".json"))
            for (JsonObject pool : list(table.getAsJsonObject(), "pools")) {
                if (!test(pool, state, tool, random)) continue;
                // Rolls must be a plain integer here, and bonus rolls and luck are ignored; the
                // game also accepts number providers such as a uniform range.
                for (int i = pool.get("rolls").getAsInt(); i > 0; i--) {
                    List<JsonObject> found = new ArrayList<>();
                    for (JsonObject e : list(pool, "entries")) { JsonObject x = expand(e, state, tool, random); if (x != null) found.add(x); }
                    if (found.isEmpty()) continue;
                    // Entries are picked with equal odds, ignoring any weight, whereas the game
                    // weights its choice among the entries that passed.
                    JsonObject entry = found.get(found.size() == 1 ? 0 : random.m_188503_(found.size()));
                    ItemStack stack = new ItemStack(known(Items.byId(new ResourceLocation(entry.get("name").getAsString())), entry.get("name")));
                    for (JsonObject f : list(entry, "functions")) {
                        // Only a constant set_count is applied, and any other function throws,
                        // where the game would run it.
                        if (!f.get("function").getAsString().equals("minecraft:set_count")) throw new IllegalStateException("Unknown loot function " + f.get("function"));
                        if (test(f, state, tool, random)) stack.m_41764_(f.get("count").getAsInt());
                    }
                    out.add(stack);
                }
            }
        return out;
    }

    private static List<JsonObject> list(JsonObject o, String key) {
        return o.has(key) ? o.getAsJsonArray(key).asList().stream().map(JsonElement::getAsJsonObject).toList() : List.of();
    }

    @Nullable
    private static JsonObject expand(JsonObject entry, BlockState state, ItemStack tool, RandomSource random) {
        if (!test(entry, state, tool, random)) return null;
        switch (entry.get("type").getAsString()) {
            case "minecraft:item": return entry;
            case "minecraft:alternatives":
                for (JsonObject child : list(entry, "children")) { JsonObject x = expand(child, state, tool, random); if (x != null) return x; }
                return null;
            default: throw new IllegalStateException("Unknown loot entry type " + entry.get("type"));
        }
    }

    private static boolean test(JsonObject o, BlockState state, ItemStack tool, RandomSource random) {
        for (JsonObject c : list(o, "conditions")) {
            boolean pass = switch (c.get("condition").getAsString()) {
                // A block broken here has no explosion radius, so it survives.
                case "minecraft:survives_explosion" -> true;
                case "minecraft:random_chance" -> random.m_188501_() < c.get("chance").getAsFloat();
                // Only the item list of the tool predicate is checked; the game's predicate can
                // also test counts, enchantments and more.
                case "minecraft:match_tool" -> c.getAsJsonObject("predicate").getAsJsonArray("items").asList().stream()
                        .anyMatch(n -> tool.m_150930_(known(Items.byId(new ResourceLocation(n.getAsString())), n)));
                case "minecraft:block_state_property" -> state.m_60713_(known(ForgeRegistries.BLOCKS.getValue(new ResourceLocation(c.get("block").getAsString())), c.get("block")))
                        && c.getAsJsonObject("properties").entrySet().stream().allMatch(p -> state.m_61148_().entrySet().stream().anyMatch(v -> v.getKey().m_61708_().equals(p.getKey())
                        && (v.getValue() instanceof StringRepresentable s ? s.m_7912_() : v.getValue().toString()).equals(p.getValue().getAsString())));
                default -> throw new IllegalStateException("Unknown loot condition " + c.get("condition"));
            };
            if (!pass) return false;
        }
        return true;
    }

    private static <T> T known(@Nullable T value, JsonElement name) {
        if (value == null) throw new IllegalStateException("Unknown id in loot table: " + name);
        return value;
    }
}
