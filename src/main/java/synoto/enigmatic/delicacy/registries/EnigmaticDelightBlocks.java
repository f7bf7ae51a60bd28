/*
 * Builds the mod's block registry and, alongside it, a map from each block's name to a factory for
 * its block item. Creating the single private instance during class initialisation runs every
 * register call in the constructor. Each call hands a block supplier to the superclass and, when
 * one is given, records an item factory under the same name. The public static fields start as
 * null and are filled by their @ObjectHolder names after registration. Because of that, any code
 * that reads them while building a block goes through a lambda, so the read is deferred until the
 * field has been filled.
 */
package synoto.enigmatic.delicacy.registries;

import synoto.enigmatic.addon.registries.AbstractRegistry;
import synoto.enigmatic.delicacy.contents.blocks.AstralFruit;
import synoto.enigmatic.delicacy.contents.blocks.AstralLeaves;
import synoto.enigmatic.delicacy.contents.blocks.AstralSapling;
import synoto.enigmatic.delicacy.contents.blocks.AstralWoodProperties;
import synoto.enigmatic.delicacy.contents.blocks.BalancedStewedSoupBlock;
import synoto.enigmatic.delicacy.contents.blocks.DefaultBlockItem;
import synoto.enigmatic.delicacy.contents.blocks.DivineFruitPieBlock;
import synoto.enigmatic.delicacy.contents.blocks.EnigmaticBush;
import synoto.enigmatic.delicacy.contents.blocks.EnchantedBerriesCrate;
import synoto.enigmatic.delicacy.contents.blocks.EnchantedBerryBush;
import synoto.enigmatic.delicacy.contents.blocks.EnchantedBerryPie;
import synoto.enigmatic.delicacy.contents.blocks.EtheriumStove;
import synoto.enigmatic.delicacy.contents.blocks.Infinisoil;
import synoto.enigmatic.delicacy.contents.blocks.InfinisoilFarmland;
import synoto.enigmatic.delicacy.contents.blocks.WildEnchantedBerryBush;
import synoto.enigmatic.delicacy.contents.items.AstralCruet;
import synoto.enigmatic.delicacy.contents.items.DivineFruitPie;
import synoto.enigmatic.delicacy.contents.items.StickyPieSlice;

import com.aizistral.enigmaticlegacy.api.generic.ConfigurableItem;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ButtonBlock;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.FlowerPotBlock;
import net.minecraft.world.level.block.PressurePlateBlock;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.TrapDoorBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ObjectHolder;

import vectorwing.farmersdelight.common.block.CabinetBlock;
import vectorwing.farmersdelight.common.block.PieBlock;

public class EnigmaticDelightBlocks extends AbstractRegistry<Block> {
    /**
     * Maps a block's resource location to the factory that creates its BlockItem. Blocks
     * registered without an item factory get no entry. getBlockItemMap exposes this map as
     * read-only.
     */
    private static final Map<ResourceLocation, BlockItemSupplier> BLOCK_ITEM_MAP = new HashMap<>();
    /**
     * Static initialisers run in source order, and this constructor writes to BLOCK_ITEM_MAP. If
     * this field were declared above the map, register would hit a null map during class
     * initialisation.
     */
    private static final EnigmaticDelightBlocks INSTANCE = new EnigmaticDelightBlocks();

    @ConfigurableItem("Etherium Stove")
    @ObjectHolder(value = "enigmaticdelicacy:etherium_stove", registryName = "block")
    public static final EtheriumStove ETHERIUM_STOVE = null;

    @ConfigurableItem("Infini-Soil")
    @ObjectHolder(value = "enigmaticdelicacy:infinisoil", registryName = "block")
    public static final Infinisoil INFINISOIL = null;

    @ConfigurableItem("Infini-Farmland")
    @ObjectHolder(value = "enigmaticdelicacy:infinisoil_farmland", registryName = "block")
    public static final InfinisoilFarmland INFINISOIL_FARMLAND = null;

    @ConfigurableItem("Wild Enchanted Berry Bush")
    @ObjectHolder(value = "enigmaticdelicacy:wild_enchanted_berry_bush", registryName = "block")
    public static final WildEnchantedBerryBush WILD_ENCHANTED_BERRY_BUSH = null;

    @ConfigurableItem("Enchanted Berry Bush")
    @ObjectHolder(value = "enigmaticdelicacy:enchanted_berry_bush", registryName = "block")
    public static final EnchantedBerryBush ENCHANTED_BERRY_BUSH = null;

    @ConfigurableItem("Enchanted Berries Crate")
    @ObjectHolder(value = "enigmaticdelicacy:enchanted_berries_crate", registryName = "block")
    public static final EnchantedBerriesCrate ENCHANTED_BERRIES_CRATE = null;

    @ConfigurableItem("Enchanted Berry Pie")
    @ObjectHolder(value = "enigmaticdelicacy:enchanted_berry_pie", registryName = "block")
    public static final EnchantedBerryPie ENCHANTED_BERRY_PIE = null;

    @ConfigurableItem("Divine Fruit Pie Block")
    @ObjectHolder(value = "enigmaticdelicacy:divine_fruit_pie_block", registryName = "block")
    public static final DivineFruitPieBlock DIVINE_FRUIT_PIE_BLOCK = null;

    @ConfigurableItem("Etherium Ore")
    @ObjectHolder(value = "enigmaticdelicacy:etherium_ore", registryName = "block")
    public static final Block ETHERIUM_ORE = null;

    @ConfigurableItem("Enigmatic Fruit Crate")
    @ObjectHolder(value = "enigmaticdelicacy:enigmatic_fruit_crate", registryName = "block")
    public static final Block ENIGMATIC_FRUIT_CRATE = null;

    @ConfigurableItem("Enigmatic Bush")
    @ObjectHolder(value = "enigmaticdelicacy:enigmatic_bush", registryName = "block")
    public static final EnigmaticBush ENIGMATIC_BUSH = null;

    @ConfigurableItem("Astral Leaves")
    @ObjectHolder(value = "enigmaticdelicacy:astral_leaves", registryName = "block")
    public static final AstralLeaves ASTRAL_LEAVES = null;

    @ConfigurableItem("Blossoming Astral Leaves")
    @ObjectHolder(value = "enigmaticdelicacy:blossoming_astral_leaves", registryName = "block")
    public static final AstralLeaves BLOSSOMING_ASTRAL_LEAVES = null;

    @ConfigurableItem("Astral Fruit")
    @ObjectHolder(value = "enigmaticdelicacy:astral_fruit", registryName = "block")
    public static final AstralFruit ASTRAL_FRUIT = null;

    @ConfigurableItem("Astral Sapling")
    @ObjectHolder(value = "enigmaticdelicacy:astral_sapling", registryName = "block")
    public static final AstralSapling ASTRAL_SAPLING = null;

    @ConfigurableItem("Potted Astral Sapling")
    @ObjectHolder(value = "enigmaticdelicacy:potted_astral_sapling", registryName = "block")
    public static final FlowerPotBlock POTTED_ASTRAL_SAPLING = null;

    @ConfigurableItem("Astral Log")
    @ObjectHolder(value = "enigmaticdelicacy:astral_log", registryName = "block")
    public static final RotatedPillarBlock ASTRAL_LOG = null;

    @ConfigurableItem("Astral Wood")
    @ObjectHolder(value = "enigmaticdelicacy:astral_wood", registryName = "block")
    public static final RotatedPillarBlock ASTRAL_WOOD = null;

    @ConfigurableItem("Stripped Astral Log")
    @ObjectHolder(value = "enigmaticdelicacy:stripped_astral_log", registryName = "block")
    public static final RotatedPillarBlock STRIPPED_ASTRAL_LOG = null;

    @ConfigurableItem("Stripped Astral Wood")
    @ObjectHolder(value = "enigmaticdelicacy:stripped_astral_wood", registryName = "block")
    public static final RotatedPillarBlock STRIPPED_ASTRAL_WOOD = null;

    @ConfigurableItem("Astral Planks")
    @ObjectHolder(value = "enigmaticdelicacy:astral_planks", registryName = "block")
    public static final Block ASTRAL_PLANKS = null;

    @ConfigurableItem("Astral Stairs")
    @ObjectHolder(value = "enigmaticdelicacy:astral_stairs", registryName = "block")
    public static final StairBlock ASTRAL_STAIRS = null;

    @ConfigurableItem("Astral Slab")
    @ObjectHolder(value = "enigmaticdelicacy:astral_slab", registryName = "block")
    public static final SlabBlock ASTRAL_SLAB = null;

    @ConfigurableItem("Astral Door")
    @ObjectHolder(value = "enigmaticdelicacy:astral_door", registryName = "block")
    public static final DoorBlock ASTRAL_DOOR = null;

    @ConfigurableItem("Astral Trapdoor")
    @ObjectHolder(value = "enigmaticdelicacy:astral_trapdoor", registryName = "block")
    public static final TrapDoorBlock ASTRAL_TRAPDOOR = null;

    @ConfigurableItem("Astral Pressure Plate")
    @ObjectHolder(value = "enigmaticdelicacy:astral_pressure_plate", registryName = "block")
    public static final PressurePlateBlock ASTRAL_PRESSURE_PLATE = null;

    @ConfigurableItem("Astral Button")
    @ObjectHolder(value = "enigmaticdelicacy:astral_button", registryName = "block")
    public static final ButtonBlock ASTRAL_BUTTON = null;

    @ConfigurableItem("Astral Cabinet")
    @ObjectHolder(value = "enigmaticdelicacy:astral_cabinet", registryName = "block")
    public static final CabinetBlock ASTRAL_CABINET = null;

    @ConfigurableItem("Astral Cruet")
    @ObjectHolder(value = "enigmaticdelicacy:astral_cruet", registryName = "block")
    public static final Block ASTRAL_CRUET = null;

    @ConfigurableItem("Sticky Pie")
    @ObjectHolder(value = "enigmaticdelicacy:sticky_pie", registryName = "block")
    public static final PieBlock STICKY_PIE = null;

    @ConfigurableItem("Balanced Stewed Soup Block")
    @ObjectHolder(value = "enigmaticdelicacy:balanced_stewed_soup_block", registryName = "block")
    public static final BalancedStewedSoupBlock BALANCED_STEWED_SOUP_BLOCK = null;

    /**
     * Every block of the mod is queued here. Calls with three arguments also record an item
     * factory. Calls with two arguments (enigmatic_bush, astral_fruit, potted_astral_sapling) go
     * to the superclass overload and add nothing to BLOCK_ITEM_MAP.
     */
    protected EnigmaticDelightBlocks() {
        super(ForgeRegistries.BLOCKS, "enigmaticdelicacy");

        // Lambdas are used where the item needs a Rarity argument. Plain DefaultBlockItem::new is
        // used where the item takes only the block.
        register("etherium_stove", EtheriumStove::new, (block) -> new DefaultBlockItem(block, Rarity.EPIC));
        register("infinisoil", Infinisoil::new, (block) -> new DefaultBlockItem(block, Rarity.RARE));
        register("infinisoil_farmland", InfinisoilFarmland::new, (block) -> new DefaultBlockItem(block, Rarity.RARE));

        register("wild_enchanted_berry_bush", WildEnchantedBerryBush::new, DefaultBlockItem::new);
        register("enchanted_berry_bush", EnchantedBerryBush::new, DefaultBlockItem::new);
        register("enchanted_berries_crate", EnchantedBerriesCrate::new, DefaultBlockItem::new);
        register("enchanted_berry_pie", EnchantedBerryPie::new, (block) -> new DefaultBlockItem(block, Rarity.RARE));
        // The divine fruit pie block gets its own item class instead of DefaultBlockItem. The same
        // holds for astral_cruet and sticky_pie below.
        register("divine_fruit_pie_block", DivineFruitPieBlock::new, DivineFruitPie.PieBlock::new);

        register("etherium_ore", () -> new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50259_)), DefaultBlockItem::new);
        register("enigmatic_fruit_crate", () -> new Block(AstralWoodProperties.PLANKS), DefaultBlockItem::new);
        // No item factory is given here, so this block gets no entry in BLOCK_ITEM_MAP.
        register("enigmatic_bush", EnigmaticBush::new);
        // Both leaf variants use the same class. The boolean argument is the only difference, with
        // true for the blossoming one.
        register("astral_leaves", () -> new AstralLeaves(false), DefaultBlockItem::new);
        register("blossoming_astral_leaves", () -> new AstralLeaves(true), DefaultBlockItem::new);
        register("astral_fruit", AstralFruit::new);
        register("astral_sapling", AstralSapling::new, DefaultBlockItem::new);
        // ASTRAL_SAPLING is read inside a supplier because the field is still null while this
        // constructor runs. Reading it directly would store null in the pot.
        register("potted_astral_sapling", () -> new FlowerPotBlock(() -> (FlowerPotBlock) Blocks.f_50276_, () -> ASTRAL_SAPLING, AstralWoodProperties.POT));
        register("astral_log", () -> new RotatedPillarBlock(AstralWoodProperties.WOOD), DefaultBlockItem::new);
        register("astral_wood", () -> new RotatedPillarBlock(AstralWoodProperties.WOOD), DefaultBlockItem::new);
        register("stripped_astral_log", () -> new RotatedPillarBlock(AstralWoodProperties.WOOD), DefaultBlockItem::new);
        register("stripped_astral_wood", () -> new RotatedPillarBlock(AstralWoodProperties.WOOD), DefaultBlockItem::new);
        register("astral_planks", () -> new Block(AstralWoodProperties.PLANKS), DefaultBlockItem::new);
        // The stairs need the planks' block state, but ASTRAL_PLANKS is still null at this point.
        // The supplier delays the read until the stairs ask for it.
        register("astral_stairs", () -> new StairBlock(() -> ASTRAL_PLANKS.m_49966_(), AstralWoodProperties.PLANKS), DefaultBlockItem::new);
        register("astral_slab", () -> new SlabBlock(AstralWoodProperties.PLANKS), DefaultBlockItem::new);
        register("astral_door", () -> new DoorBlock(AstralWoodProperties.DOOR, AstralWoodProperties.SET_TYPE), DefaultBlockItem::new);
        register("astral_trapdoor", () -> new TrapDoorBlock(AstralWoodProperties.TRAPDOOR, AstralWoodProperties.SET_TYPE), DefaultBlockItem::new);
        register("astral_pressure_plate", () -> new PressurePlateBlock(PressurePlateBlock.Sensitivity.EVERYTHING, AstralWoodProperties.PRESSURE_PLATE, AstralWoodProperties.SET_TYPE), DefaultBlockItem::new);
        register("astral_button", () -> new ButtonBlock(AstralWoodProperties.BUTTON, AstralWoodProperties.SET_TYPE, 30, true), DefaultBlockItem::new);
        // An anonymous subclass overrides the block-entity factory so that the cabinet creates its
        // entity from EnigmaticDelightTiles.ASTRAL_CABINET, passing along its position and state.
        register("astral_cabinet", () -> new CabinetBlock(AstralWoodProperties.PLANKS) {
            @Override
            public BlockEntity m_142194_(BlockPos pos, BlockState state) {
                return EnigmaticDelightTiles.ASTRAL_CABINET.m_155264_(pos, state);
            }
        }, DefaultBlockItem::new);
        register("astral_cruet", () -> new Block(AstralWoodProperties.POT), AstralCruet::new);
        // The slice item is supplied lazily for the same reason as the sapling:
        // EnigmaticDelightItems.STICKY_PIE_SLICE is still null while blocks are being registered.
        register("sticky_pie", () -> new PieBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50145_), () -> EnigmaticDelightItems.STICKY_PIE_SLICE), StickyPieSlice.PieBlock::new);
        register("balanced_stewed_soup_block", BalancedStewedSoupBlock::new, DefaultBlockItem::new);
    }

    /**
     * Queues the block with the superclass, then stores the item factory under
     * "enigmaticdelicacy:" plus the name. Registering the same name twice replaces the earlier
     * item factory in the map.
     */
    protected void register(String name, Supplier<Block> block, BlockItemSupplier item) {
        super.register(name, block);
        BLOCK_ITEM_MAP.put(new ResourceLocation("enigmaticdelicacy", name), item);
    }

    /**
     * Returns a read-only view rather than a copy. Callers cannot change the map, but they do see
     * any later register calls.
     */
    protected static Map<ResourceLocation, BlockItemSupplier> getBlockItemMap() {
        return Collections.unmodifiableMap(BLOCK_ITEM_MAP);
    }

    /**
     * Narrows Function<Block, BlockItem> to a named type. Both constructor references such as
     * DefaultBlockItem::new and lambdas that add a Rarity fit it.
     */
    @FunctionalInterface
    protected interface BlockItemSupplier extends Function<Block, BlockItem> {
        @Override
        BlockItem apply(Block block);
    }
}
