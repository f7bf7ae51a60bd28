/*
 * Data generator that builds the loot tables for the mod's blocks. generate registers one table
 * per block through add, which stores the builder and also records the block. getKnownBlocks hands
 * back that record, so the base class looks for tables only on blocks given one here. The two
 * leaves methods share a layout: silk touch or shears drop the block itself, otherwise a sapling
 * may drop, and a separate single-roll pool may add sticks, leaves or petals, with every chance
 * scaled by Fortune level.
 */
package synoto.enigmatic.delicacy.data.loot;

import synoto.enigmatic.delicacy.contents.block.AstralFruit;
import synoto.enigmatic.delicacy.contents.block.DivineFruitPieBlock;
import synoto.enigmatic.delicacy.contents.loot.functions.VoraciousPanFunction;
import synoto.enigmatic.delicacy.registries.DelicacyBlocks;
import synoto.enigmatic.delicacy.registries.DelicacyItems;
import synoto.enigmatic.legacy.registries.EnigmaticItems;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.advancements.critereon.StatePropertiesPredicate;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.loot.BlockLootSubProvider;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.functions.ApplyBonusCount;
import net.minecraft.world.level.storage.loot.functions.SetItemCountFunction;
import net.minecraft.world.level.storage.loot.predicates.BonusLevelTableCondition;
import net.minecraft.world.level.storage.loot.predicates.LootItemBlockStatePropertyCondition;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.minecraft.world.level.storage.loot.providers.number.UniformGenerator;

public class EDBlockLoot extends BlockLootSubProvider {
    /**
     * Chance tables are indexed by Fortune level, and levels past the end reuse the last value. A
     * stick drops at 0.02 with no Fortune, at 0.033333335 with Fortune III, and at 0.1 with
     * Fortune IV or higher.
     */
    private static final float[] NORMAL_LEAVES_STICK_CHANCES = new float[]{0.02F, 0.022222223F, 0.025F, 0.033333335F, 0.1F};
    private static final float[] NORMAL_LEAF_CHANCES = new float[]{0.1F, 0.125F, 0.15F, 0.2F, 0.25F};
    private static final float[] NORMAL_PETAL_CHANCES = new float[]{0.08F, 0.1F, 0.12F, 0.15F, 0.2F};
    /**
     * Every block passed to add lands here, including those from dropSelf and dropOther, which
     * route through add.
     */
    private final Set<Block> generatedLootTables = new HashSet<>();

    public EDBlockLoot(HolderLookup.Provider registries) {
        // An empty explosion-resistant set means explosion decay and survival conditions apply to
        // every item. Enabling all feature flags keeps every block in generation.
        super(Set.of(), FeatureFlags.REGISTRY.allFlags(), registries);
    }

    @Override
    protected void generate() {
        // Fortune is looked up in this enchantment registry; each getOrThrow below fails
        // generation if the enchantment is absent.
        HolderLookup.RegistryLookup<Enchantment> lookup = this.registries.lookupOrThrow(Registries.ENCHANTMENT);
        this.dropSelf(DelicacyBlocks.ASTRAL_LOG.get());
        this.dropSelf(DelicacyBlocks.ASTRAL_WOOD.get());
        this.dropSelf(DelicacyBlocks.STRIPPED_ASTRAL_LOG.get());
        this.dropSelf(DelicacyBlocks.STRIPPED_ASTRAL_WOOD.get());
        this.dropSelf(DelicacyBlocks.ASTRAL_SAPLING.get());
        this.dropSelf(DelicacyBlocks.ASTRAL_PLANKS.get());
        this.dropSelf(DelicacyBlocks.ASTRAL_STAIRS.get());
        this.dropSelf(DelicacyBlocks.ASTRAL_PRESSURE_PLATE.get());
        this.dropSelf(DelicacyBlocks.ASTRAL_TRAPDOOR.get());
        this.dropSelf(DelicacyBlocks.ASTRAL_BUTTON.get());
        this.dropSelf(DelicacyBlocks.ENIGMATIC_FRUIT_CRATE.get());
        this.dropSelf(DelicacyBlocks.ETHERIUM_STOVE.get());
        this.dropSelf(DelicacyBlocks.INFINISOIL.get());
        // The pan function is attached to the pool, so it runs on the pan item after it is rolled
        // and replaces that item with the block entity's own item when one is present.
        this.add(DelicacyBlocks.VORACIOUS_PAN.get(), LootTable.lootTable().withPool(LootPool.lootPool()
                .apply(VoraciousPanFunction.builder())
                .add(LootItem.lootTableItem(DelicacyItems.VORACIOUS_PAN))));
        // Farmland drops plain infinisoil rather than itself.
        this.dropOther(DelicacyBlocks.INFINISOIL_FARMLAND.get(), DelicacyBlocks.INFINISOIL);
        this.add(DelicacyBlocks.POTTED_ASTRAL_SAPLING.get(), this.createPotFlowerItemTable(DelicacyBlocks.ASTRAL_SAPLING));
        this.add(DelicacyBlocks.ASTRAL_SLAB.get(), createSlabItemTable(DelicacyBlocks.ASTRAL_SLAB.get()));
        this.add(DelicacyBlocks.ASTRAL_DOOR.get(), createDoorTable(DelicacyBlocks.ASTRAL_DOOR.get()));
        this.add(DelicacyBlocks.ASTRAL_LEAVES.get(), this.createAstralLeavesDrops(lookup));
        this.add(DelicacyBlocks.BLOSSOMING_ASTRAL_LEAVES.get(), this.createBlossomingAstralLeavesDrops(lookup));
        // Age 7 marks the bush as grown. The two pools below split on this one condition, so
        // exactly one of them runs.
        LootItemCondition.Builder enigmatic_bush = LootItemBlockStatePropertyCondition.hasBlockStateProperties(DelicacyBlocks.ENIGMATIC_BUSH.get())
                .setProperties(StatePropertiesPredicate.Builder.properties().hasProperty(CropBlock.AGE, 7));
        // An unripe bush yields one seed, and a ripe one yields fruit but no seed. Fortune adds a
        // binomial bonus of level plus 1 trials at 0.3: with Fortune III that is 4 trials, so 0 to
        // 4 extra fruit and about 1.2 on average. Explosion decay covers the whole table.
        this.add(DelicacyBlocks.ENIGMATIC_BUSH.get(), this.applyExplosionDecay(DelicacyBlocks.ENIGMATIC_BUSH, LootTable.lootTable()
                .withPool(LootPool.lootPool().when(enigmatic_bush.invert()).add(LootItem.lootTableItem(DelicacyItems.ENIGMATIC_SEED)))
                .withPool(LootPool.lootPool().when(enigmatic_bush).add(LootItem.lootTableItem(DelicacyItems.ENIGMATIC_FRUIT).apply(ApplyBonusCount.addBonusBinomialDistributionCount(lookup.getOrThrow(Enchantments.FORTUNE), 0.3F, 1))))));
        LootItemCondition.Builder astral_fruit = LootItemBlockStatePropertyCondition.hasBlockStateProperties(DelicacyBlocks.ASTRAL_FRUIT.get())
                .setProperties(StatePropertiesPredicate.Builder.properties().hasProperty(AstralFruit.AGE, 7));
        // Only a fruit at age 7 drops anything; younger fruit gives no drop, and no explosion
        // decay is applied.
        this.add(DelicacyBlocks.ASTRAL_FRUIT.get(), LootTable.lootTable()
                .withPool(LootPool.lootPool().when(astral_fruit).add(LootItem.lootTableItem(EnigmaticItems.ASTRAL_FRUIT))));
        // A pie with exactly 4 servings drops itself; any other serving count drops a single bowl
        // instead.
        LootItemCondition.Builder divine_pie = LootItemBlockStatePropertyCondition.hasBlockStateProperties(DelicacyBlocks.DIVINE_FRUIT_PIE.get())
                .setProperties(StatePropertiesPredicate.Builder.properties().hasProperty(DivineFruitPieBlock.SERVINGS, 4));
        this.add(DelicacyBlocks.DIVINE_FRUIT_PIE.get(), this.applyExplosionDecay(DelicacyBlocks.DIVINE_FRUIT_PIE, LootTable.lootTable()
                .withPool(LootPool.lootPool().when(divine_pie).add(LootItem.lootTableItem(DelicacyBlocks.DIVINE_FRUIT_PIE)))
                .withPool(LootPool.lootPool().when(divine_pie.invert()).add(LootItem.lootTableItem(Items.BOWL)))));
    }

    @Override
    protected void add(Block block, LootTable.Builder builder) {
        // Recording the block before storing its table keeps getKnownBlocks in step with the map.
        // A block added twice stays once in the set, and its later builder replaces the earlier
        // one in the map.
        this.generatedLootTables.add(block);
        this.map.put(block.getLootTable(), builder);
    }

    protected LootTable.Builder createAstralLeavesDrops(HolderLookup.RegistryLookup<Enchantment> registry) {
        // The dispatch table drops the leaves block with silk touch or shears, and otherwise runs
        // the sapling entry, which must survive the explosion and pass the Fortune chance. The
        // extra pool runs only with neither silk touch nor shears. Because it has one roll, each
        // entry whose chance passes joins an equal-weight pick, so at most one of sticks (0.02
        // with no Fortune) or 1 to 3 leaves (0.1) drops.
        return this.createSilkTouchOrShearsDispatchTable(
                DelicacyBlocks.ASTRAL_LEAVES.get(),
                this.applyExplosionCondition(DelicacyBlocks.ASTRAL_LEAVES, LootItem.lootTableItem(DelicacyBlocks.ASTRAL_SAPLING))
                        .when(BonusLevelTableCondition.bonusLevelFlatChance(registry.getOrThrow(Enchantments.FORTUNE), NORMAL_LEAVES_SAPLING_CHANCES)))
                .withPool(LootPool.lootPool()
                        .setRolls(ConstantValue.exactly(1.0F))
                        .when(this.doesNotHaveSilkTouch().and(this.HAS_SHEARS.invert()))
                        .add(this.applyExplosionDecay(DelicacyBlocks.ASTRAL_LEAVES, LootItem.lootTableItem(Items.STICK)
                                .apply(SetItemCountFunction.setCount(UniformGenerator.between(1.0F, 2.0F))))
                                .when(BonusLevelTableCondition.bonusLevelFlatChance(registry.getOrThrow(Enchantments.FORTUNE), NORMAL_LEAVES_STICK_CHANCES)))
                        .add(this.applyExplosionDecay(DelicacyBlocks.ASTRAL_LEAVES, LootItem.lootTableItem(DelicacyItems.ASTRAL_LEAF)
                                        .apply(SetItemCountFunction.setCount(UniformGenerator.between(1.0F, 3.0F))))
                                .when(BonusLevelTableCondition.bonusLevelFlatChance(registry.getOrThrow(Enchantments.FORTUNE), NORMAL_LEAF_CHANCES))));
    }

    protected LootTable.Builder createBlossomingAstralLeavesDrops(HolderLookup.RegistryLookup<Enchantment> registry) {
        // Same layout as the plain leaves table, with a third entry in the single-roll pool: 1 to
        // 2 petals at 0.08 with no Fortune. Sticks, petals and leaves compete for that one roll,
        // so a single break drops at most one of the three.
        return this.createSilkTouchOrShearsDispatchTable(
                DelicacyBlocks.BLOSSOMING_ASTRAL_LEAVES.get(),
                this.applyExplosionCondition(DelicacyBlocks.BLOSSOMING_ASTRAL_LEAVES, LootItem.lootTableItem(DelicacyBlocks.ASTRAL_SAPLING))
                        .when(BonusLevelTableCondition.bonusLevelFlatChance(registry.getOrThrow(Enchantments.FORTUNE), NORMAL_LEAVES_SAPLING_CHANCES)))
                .withPool(LootPool.lootPool()
                        .setRolls(ConstantValue.exactly(1.0F))
                        .when(this.doesNotHaveSilkTouch().and(this.HAS_SHEARS.invert()))
                        .add(this.applyExplosionDecay(DelicacyBlocks.BLOSSOMING_ASTRAL_LEAVES, LootItem.lootTableItem(Items.STICK)
                                        .apply(SetItemCountFunction.setCount(UniformGenerator.between(1.0F, 2.0F))))
                                .when(BonusLevelTableCondition.bonusLevelFlatChance(registry.getOrThrow(Enchantments.FORTUNE), NORMAL_LEAVES_STICK_CHANCES)))
                        .add(this.applyExplosionDecay(DelicacyBlocks.BLOSSOMING_ASTRAL_LEAVES, LootItem.lootTableItem(DelicacyItems.ASTRAL_PETAL)
                                        .apply(SetItemCountFunction.setCount(UniformGenerator.between(1.0F, 2.0F))))
                                .when(BonusLevelTableCondition.bonusLevelFlatChance(registry.getOrThrow(Enchantments.FORTUNE), NORMAL_PETAL_CHANCES)))
                        .add(this.applyExplosionDecay(DelicacyBlocks.BLOSSOMING_ASTRAL_LEAVES, LootItem.lootTableItem(DelicacyItems.ASTRAL_LEAF)
                                        .apply(SetItemCountFunction.setCount(UniformGenerator.between(1.0F, 3.0F))))
                                .when(BonusLevelTableCondition.bonusLevelFlatChance(registry.getOrThrow(Enchantments.FORTUNE), NORMAL_LEAF_CHANCES))));
    }

    @Override
    protected Iterable<Block> getKnownBlocks() {
        // Limited to the recorded blocks, so the base class's check for missing tables covers only
        // blocks registered here.
        return this.generatedLootTables;
    }
}
