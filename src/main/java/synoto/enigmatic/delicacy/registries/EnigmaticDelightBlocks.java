package synoto.enigmatic.delicacy.registries;

import synoto.enigmatic.addon.registries.AbstractRegistry;
import synoto.enigmatic.delicacy.contents.blocks.DefaultBlockItem;
import synoto.enigmatic.delicacy.contents.blocks.DivineFruitPieBlock;
import synoto.enigmatic.delicacy.contents.blocks.EnchantedBerriesCrate;
import synoto.enigmatic.delicacy.contents.blocks.EnchantedBerryBush;
import synoto.enigmatic.delicacy.contents.blocks.EnchantedBerryPie;
import synoto.enigmatic.delicacy.contents.blocks.EtheriumStove;
import synoto.enigmatic.delicacy.contents.blocks.Infinisoil;
import synoto.enigmatic.delicacy.contents.blocks.InfinisoilFarmland;
import synoto.enigmatic.delicacy.contents.blocks.WildEnchantedBerryBush;
import synoto.enigmatic.delicacy.contents.items.DivineFruitPie;

import com.aizistral.enigmaticlegacy.api.generic.ConfigurableItem;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ObjectHolder;

/**
 * Block registry that also records an item factory for each block. EnigmaticDelightItems later
 * registers those items under the same ids.
 */
public class EnigmaticDelightBlocks extends AbstractRegistry<Block> {
    /**
     * Must be declared before INSTANCE. The constructor writes to this map during class
     * initialisation, and with the order swapped the map would still be null.
     */
    private static final Map<ResourceLocation, BlockItemSupplier> BLOCK_ITEM_MAP = new HashMap<>();
    /**
     * Creating the instance runs the constructor, which queues every block below.
     */
    private static final EnigmaticDelightBlocks INSTANCE = new EnigmaticDelightBlocks();

    /**
     * These holder fields stay null until Forge fills them once the block registry is populated,
     * so they must not be read earlier.
     */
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

    protected EnigmaticDelightBlocks() {
        super(ForgeRegistries.BLOCKS, "enigmaticdelicacy");

        register("etherium_stove", EtheriumStove::new, (block) -> new DefaultBlockItem(block, Rarity.EPIC));
        register("infinisoil", Infinisoil::new, (block) -> new DefaultBlockItem(block, Rarity.RARE));
        register("infinisoil_farmland", InfinisoilFarmland::new, (block) -> new DefaultBlockItem(block, Rarity.RARE));

        register("wild_enchanted_berry_bush", WildEnchantedBerryBush::new, DefaultBlockItem::new);
        register("enchanted_berry_bush", EnchantedBerryBush::new, DefaultBlockItem::new);
        register("enchanted_berries_crate", EnchantedBerriesCrate::new, DefaultBlockItem::new);
        register("enchanted_berry_pie", EnchantedBerryPie::new, (block) -> new DefaultBlockItem(block, Rarity.RARE));
        register("divine_fruit_pie_block", DivineFruitPieBlock::new, DivineFruitPie.PieBlock::new);
    }

    /**
     * The item shares the block's id. Registering the same name twice replaces the earlier item
     * factory in the map.
     */
    protected void register(String name, Supplier<Block> block, BlockItemSupplier item) {
        super.register(name, block);
        BLOCK_ITEM_MAP.put(new ResourceLocation("enigmaticdelicacy", name), item);
    }

    /**
     * Read-only view, and entries added later still show through it.
     */
    protected static Map<ResourceLocation, BlockItemSupplier> getBlockItemMap() {
        return Collections.unmodifiableMap(BLOCK_ITEM_MAP);
    }

    /**
     * Narrows Function to a BlockItem result so constructor references such as
     * DefaultBlockItem::new fit.
     */
    @FunctionalInterface
    protected interface BlockItemSupplier extends Function<Block, BlockItem> {
        @Override
        BlockItem apply(Block block);
    }
}
