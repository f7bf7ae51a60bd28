/*
 * Builds four loot tables for data generation and passes each to the output consumer under its
 * key. The infernal fishing table makes one pick between two nested tables, junk and treasure.
 * Both are emitted here too, so the keys it references resolve. Treasure is only eligible when the
 * entity matches the infernal hook predicate. The fourth table gives a chance at one enigmatic
 * seed, and EDGlobalModifier attaches it to vanilla chests.
 */
package synoto.enigmatic.delicacy.data.loot;

import synoto.enigmatic.delicacy.contents.loot.predicate.InfernalHookPredicate;
import synoto.enigmatic.delicacy.registries.DelicacyItems;
import synoto.enigmatic.delicacy.registries.DelicacyLootTables;
import synoto.enigmatic.legacy.registries.EnigmaticItems;

import java.util.function.BiConsumer;

import net.minecraft.advancements.critereon.EntityPredicate;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.loot.LootTableSubProvider;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.EmptyLootItem;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.entries.NestedLootTable;
import net.minecraft.world.level.storage.loot.functions.EnchantWithLevelsFunction;
import net.minecraft.world.level.storage.loot.functions.SetItemCountFunction;
import net.minecraft.world.level.storage.loot.functions.SetItemDamageFunction;
import net.minecraft.world.level.storage.loot.predicates.LootItemEntityPropertyCondition;
import net.minecraft.world.level.storage.loot.predicates.LootItemRandomChanceCondition;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.minecraft.world.level.storage.loot.providers.number.UniformGenerator;

import org.jetbrains.annotations.NotNull;

/**
 * The registry lookup is kept because EnchantWithLevelsFunction needs it to find the enchantments
 * it may apply to the treasure books.
 */
public record EDChestLoot(HolderLookup.Provider registries) implements LootTableSubProvider {
    public void generate(@NotNull BiConsumer<ResourceKey<LootTable>, LootTable.Builder> output) {
        // One roll picks junk or treasure by effective weight, which vanilla computes as
        // floor(weight + quality × luck), clamped at zero. With luck 0, treasure wins 4 rolls in
        // 100. With luck 3, the weights become 90 and 10, so treasure wins 10%. When the predicate
        // fails, the treasure entry drops out of the draw and junk is always chosen.
        output.accept(DelicacyLootTables.INFERNAL_FISHING, LootTable.lootTable()
                .withPool(LootPool.lootPool()
                        .setRolls(ConstantValue.exactly(1))
                        .add(NestedLootTable.lootTableReference(DelicacyLootTables.INFERNAL_FISHING_JUNK)
                                .setWeight(96)
                                .setQuality(-2)
                        ).add(NestedLootTable.lootTableReference(DelicacyLootTables.INFERNAL_FISHING_TREASURE)
                                .setWeight(4)
                                .setQuality(2)
                                .when(LootItemEntityPropertyCondition.hasProperties(LootContext.EntityTarget.THIS,
                                        EntityPredicate.Builder.entity()
                                                .subPredicate(InfernalHookPredicate.inOpenLava(true))))
                        )
                )
        );
        // Junk weights sum to 100, so each weight is a direct percentage: netherrack 27%, gold
        // nuggets 21%, and so on. Damage values are the fraction of durability the item keeps,
        // drawn uniformly, so the boots keep at most 80% and the rod at most 50%.
        output.accept(DelicacyLootTables.INFERNAL_FISHING_JUNK, LootTable.lootTable()
                .withPool(LootPool.lootPool()
                        .setRolls(ConstantValue.exactly(1))
                        .add(LootItem.lootTableItem(Blocks.NETHERRACK)
                                .setWeight(27))
                        .add(LootItem.lootTableItem(Items.GOLD_NUGGET)
                                .setWeight(21)
                                .apply(SetItemCountFunction.setCount(UniformGenerator.between(1, 7)))
                        ).add(LootItem.lootTableItem(Items.GOLDEN_BOOTS)
                                .setWeight(12)
                                .apply(SetItemDamageFunction.setDamage(UniformGenerator.between(0.0F, 0.8F)))
                        ).add(LootItem.lootTableItem(Items.GUNPOWDER)
                                .setWeight(11)
                                .apply(SetItemCountFunction.setCount(UniformGenerator.between(1, 2))))
                        .add(LootItem.lootTableItem(Items.BLAZE_POWDER)
                                .setWeight(14)
                                .apply(SetItemCountFunction.setCount(UniformGenerator.between(1, 4)))
                        ).add(LootItem.lootTableItem(Blocks.CRYING_OBSIDIAN)
                                .setWeight(7)
                        ).add(LootItem.lootTableItem(Blocks.OBSIDIAN)
                                .setWeight(5)
                        ).add(LootItem.lootTableItem(DelicacyItems.INFERNAL_FISHING_ROD)
                                .setWeight(3)
                                .apply(SetItemDamageFunction.setDamage(UniformGenerator.between(0.0F, 0.5F)))
                        )
                )
        );
        // Treasure weights also sum to 100. The two book entries differ only in enchanting level,
        // 30 or 48, and together have a 37% chance. The order of apply and setWeight on a builder
        // does not change the result.
        output.accept(DelicacyLootTables.INFERNAL_FISHING_TREASURE, LootTable.lootTable()
                .withPool(LootPool.lootPool()
                        .setRolls(ConstantValue.exactly(1))
                        .add(LootItem.lootTableItem(Blocks.ANCIENT_DEBRIS)
                                .setWeight(24)
                        ).add(LootItem.lootTableItem(Items.NETHERITE_SCRAP)
                                .apply(SetItemCountFunction.setCount(UniformGenerator.between(1, 2)))
                                .setWeight(21)
                        ).add(LootItem.lootTableItem(Items.BOOK)
                                .apply(EnchantWithLevelsFunction.enchantWithLevels(registries,
                                        ConstantValue.exactly(30.0F)))
                                .setWeight(20)
                        ).add(LootItem.lootTableItem(Items.BOOK)
                                .apply(EnchantWithLevelsFunction.enchantWithLevels(registries,
                                        ConstantValue.exactly(48.0F)))
                                .setWeight(17)
                        ).add(LootItem.lootTableItem(EnigmaticItems.BLAZING_CORE)
                                .setWeight(13)
                        ).add(LootItem.lootTableItem(EnigmaticItems.ILLUSION_LANTERN)
                                .setWeight(5)
                        )
                )
        );
        // The chance condition is tested before the weighted pick, so the seed entry is present in
        // 80% of rolls and then wins 20 of 100 weight. Overall a chest gains a seed 0.8 × 0.2 =
        // 16% of the time; otherwise the empty entry yields nothing.
        output.accept(DelicacyLootTables.Chests.OVERWORLD_SIMPLE, LootTable.lootTable()
                .withPool(LootPool.lootPool()
                        .setRolls(ConstantValue.exactly(1))
                        .add(LootItem.lootTableItem(DelicacyItems.ENIGMATIC_SEED)
                                .when(LootItemRandomChanceCondition.randomChance(0.8F))
                                .setWeight(20)
                        ).add(EmptyLootItem.emptyItem()
                                .setWeight(80)
                        )
                )
        );
    }
}
