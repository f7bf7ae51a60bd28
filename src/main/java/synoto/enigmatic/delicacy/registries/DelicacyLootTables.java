/*
 * Names the loot tables this mod supplies as ResourceKeys under its own location: three fixed
 * infernal-fishing tables, plus chest tables built through key.
 */
package synoto.enigmatic.delicacy.registries;

import synoto.enigmatic.delicacy.EnigmaticDelicacy;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.storage.loot.LootTable;

public interface DelicacyLootTables {
    /**
     * Builds prefix + name + "_addon"; for example ("chests/", "overworld_simple") gives the path
     * chests/overworld_simple_addon. The fishing keys bypass this and get no suffix.
     */
    private static ResourceKey<LootTable> key(String prefix, String name) {
        return ResourceKey.create(Registries.LOOT_TABLE, EnigmaticDelicacy.location(name + "_addon").withPrefix(prefix));
    }

    ResourceKey<LootTable> INFERNAL_FISHING = ResourceKey.create(Registries.LOOT_TABLE, EnigmaticDelicacy.location("gameplay/infernal_fishing"));
    ResourceKey<LootTable> INFERNAL_FISHING_JUNK = ResourceKey.create(Registries.LOOT_TABLE, EnigmaticDelicacy.location("gameplay/infernal_fishing/junk"));
    ResourceKey<LootTable> INFERNAL_FISHING_TREASURE = ResourceKey.create(Registries.LOOT_TABLE, EnigmaticDelicacy.location("gameplay/infernal_fishing/treasure"));

    interface Chests {
        ResourceKey<LootTable> OVERWORLD_SIMPLE = key("overworld_simple");

        private static ResourceKey<LootTable> key(String name) {
            return DelicacyLootTables.key("chests/", name);
        }
    }
}
