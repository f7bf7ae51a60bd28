/*
 * Generates one NeoForge global loot modifier that rolls the overworld seed table and adds its
 * loot whenever one of nine vanilla chest tables is rolled.
 */
package synoto.enigmatic.delicacy.data.loot;

import synoto.enigmatic.delicacy.registries.DelicacyLootTables;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.storage.loot.BuiltInLootTables;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.predicates.AnyOfCondition;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.neoforged.neoforge.common.data.GlobalLootModifierProvider;
import net.neoforged.neoforge.common.loot.AddTableLootModifier;
import net.neoforged.neoforge.common.loot.LootTableIdCondition;

public class EDGlobalModifier extends GlobalLootModifierProvider {
    public EDGlobalModifier(PackOutput output, CompletableFuture<HolderLookup.Provider> provider) {
        super(output, provider, "enigmaticdelicacy");
    }

    protected void start() {
        this.addChest(DelicacyLootTables.Chests.OVERWORLD_SIMPLE,
                BuiltInLootTables.SIMPLE_DUNGEON,
                BuiltInLootTables.ABANDONED_MINESHAFT,
                BuiltInLootTables.STRONGHOLD_CORRIDOR,
                BuiltInLootTables.STRONGHOLD_CROSSING,
                BuiltInLootTables.DESERT_PYRAMID,
                BuiltInLootTables.JUNGLE_TEMPLE,
                BuiltInLootTables.WOODLAND_MANSION,
                BuiltInLootTables.SHIPWRECK_SUPPLY,
                BuiltInLootTables.PILLAGER_OUTPOST);
    }

    @SuppressWarnings("SameParameterValue")
    @SafeVarargs
    private void addChest(ResourceKey<LootTable> addon, ResourceKey<LootTable>... lootTables) {
        // Each target table becomes one LootTableIdCondition inside a single any-of condition, so
        // the modifier fires when the table being rolled matches any listed key.
        AnyOfCondition.Builder builder = new AnyOfCondition.Builder();
        for (ResourceKey<LootTable> lootTable : lootTables) {
            builder = builder.or(LootTableIdCondition.builder(lootTable.location()));
        }
        // The modifier is named after the path of the added table's key, so two calls with the
        // same addon table would produce the same modifier name.
        this.add(addon.location().getPath(), new AddTableLootModifier(new LootItemCondition[]{builder.build()}, addon));
    }
}
