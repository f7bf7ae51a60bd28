/*
 * Defines the mod's single creative-menu tab and the list of blocks and items shown in it. Static
 * initialisation builds MAIN first and then INSTANCE, whose constructor hands a supplier of MAIN
 * to the shared registry base under the name "tab_main". The static build method is separate: it
 * is given a contents event and adds every entry one call at a time, so the order of calls is the
 * order the entries are added.
 */
package synoto.enigmatic.delicacy.registries;

import synoto.enigmatic.addon.registries.AbstractRegistry;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;

public class EnigmaticDelightTabs extends AbstractRegistry<CreativeModeTab> {
    /**
     * Built once and shared; the icon is produced by a supplier, so
     * EnigmaticDelightBlocks.ETHERIUM_STOVE is only read when the icon is first requested, not
     * while this class initialises.
     */
    public static final CreativeModeTab MAIN = CreativeModeTab.builder()
            .m_257941_(Component.m_237115_("itemGroup.enigmaticDelightCreativeTab"))
            .m_257737_(() -> new ItemStack(EnigmaticDelightBlocks.ETHERIUM_STOVE))
            .m_257652_();
    /**
     * Creating the only instance runs the constructor as a side effect of class initialisation. It
     * must stay below MAIN, because static fields initialise in textual order and the registered
     * supplier returns MAIN.
     */
    private static final EnigmaticDelightTabs INSTANCE = new EnigmaticDelightTabs();

    /**
     * The namespace "enigmaticdelicacy" combines with "tab_main" to form the tab's id. The
     * supplier returns the same MAIN object on every call rather than building a new tab.
     */
    protected EnigmaticDelightTabs() {
        super(Registries.f_279569_, "enigmaticdelicacy");
        register("tab_main", () -> MAIN);
    }

    /**
     * Each call adds one entry, and blocks are passed straight in alongside items. Moving,
     * removing or duplicating a line changes what the tab lists. A field that is still null when
     * this runs would reach the event as null.
     */
    public static void build(BuildCreativeModeTabContentsEvent event) {
        // The block group comes first: ore, stove, crate, soil and then the full astral wood set,
        // ending with the sapling.
        event.m_246326_(EnigmaticDelightBlocks.ETHERIUM_ORE);
        event.m_246326_(EnigmaticDelightBlocks.ETHERIUM_STOVE);
        event.m_246326_(EnigmaticDelightBlocks.ENIGMATIC_FRUIT_CRATE);
        event.m_246326_(EnigmaticDelightBlocks.INFINISOIL);
        event.m_246326_(EnigmaticDelightBlocks.INFINISOIL_FARMLAND);
        event.m_246326_(EnigmaticDelightBlocks.ASTRAL_LEAVES);
        event.m_246326_(EnigmaticDelightBlocks.BLOSSOMING_ASTRAL_LEAVES);
        event.m_246326_(EnigmaticDelightBlocks.ASTRAL_LOG);
        event.m_246326_(EnigmaticDelightBlocks.ASTRAL_WOOD);
        event.m_246326_(EnigmaticDelightBlocks.STRIPPED_ASTRAL_LOG);
        event.m_246326_(EnigmaticDelightBlocks.STRIPPED_ASTRAL_WOOD);
        event.m_246326_(EnigmaticDelightBlocks.ASTRAL_CABINET);
        event.m_246326_(EnigmaticDelightBlocks.ASTRAL_PLANKS);
        event.m_246326_(EnigmaticDelightBlocks.ASTRAL_STAIRS);
        event.m_246326_(EnigmaticDelightBlocks.ASTRAL_SLAB);
        event.m_246326_(EnigmaticDelightBlocks.ASTRAL_DOOR);
        event.m_246326_(EnigmaticDelightBlocks.ASTRAL_TRAPDOOR);
        event.m_246326_(EnigmaticDelightBlocks.ASTRAL_PRESSURE_PLATE);
        event.m_246326_(EnigmaticDelightBlocks.ASTRAL_BUTTON);
        event.m_246326_(EnigmaticDelightBlocks.ASTRAL_SAPLING);

        // Ingredients, tools and the first dishes follow. STICKY_PIE is a block, listed directly
        // before its slice item.
        event.m_246326_(EnigmaticDelightItems.GLISTENING_BARK);
        event.m_246326_(EnigmaticDelightItems.ASTRAL_LEAF);
        event.m_246326_(EnigmaticDelightItems.ETHERIUM_MACHETE);
        event.m_246326_(EnigmaticDelightItems.CURSE_BLADE);
        event.m_246326_(EnigmaticDelightItems.ENIGMATIC_SEED);
        event.m_246326_(EnigmaticDelightItems.ENIGMATIC_FRUIT);
        event.m_246326_(EnigmaticDelightItems.ENIGMATIC_CREAM);
        event.m_246326_(EnigmaticDelightItems.BLOODY_CUSTARD);
        event.m_246326_(EnigmaticDelightBlocks.STICKY_PIE);
        event.m_246326_(EnigmaticDelightItems.STICKY_PIE_SLICE);
        event.m_246326_(EnigmaticDelightItems.PASSION_FRIED_RICE);

        // The cruet block is listed before the astral foods.
        event.m_246326_(EnigmaticDelightBlocks.ASTRAL_CRUET);
        event.m_246326_(EnigmaticDelightItems.ASTRAL_POPSICLE);
        event.m_246326_(EnigmaticDelightItems.ASTRAL_TEA);
        event.m_246326_(EnigmaticDelightItems.COSMIC_CAKE_SLICE);
        event.m_246326_(EnigmaticDelightItems.ETHERIUM_STEAK);
        event.m_246326_(EnigmaticDelightItems.STUFFED_ASTRAL_POTATO);

        // The dishes that come as both a placeable block and an item list the block form first,
        // immediately followed by the item.
        event.m_246326_(EnigmaticDelightItems.PURIFIED_DRAGON_BREATH);
        event.m_246326_(EnigmaticDelightItems.ICHOROOT_SOUP);
        event.m_246326_(EnigmaticDelightItems.ICHOR_EGG);
        event.m_246326_(EnigmaticDelightItems.ASTRAL_FRUIT_SLICE);
        event.m_246326_(EnigmaticDelightItems.HARMONIOUS_GRAIL);
        event.m_246326_(EnigmaticDelightBlocks.BALANCED_STEWED_SOUP_BLOCK);
        event.m_246326_(EnigmaticDelightItems.BALANCED_STEWED_SOUP);
        event.m_246326_(EnigmaticDelightBlocks.DIVINE_FRUIT_PIE_BLOCK);
        event.m_246326_(EnigmaticDelightItems.DIVINE_FRUIT_PIE);
        event.m_246326_(EnigmaticDelightItems.ABYSSAL_STEW);

        // Curse materials and utility items.
        event.m_246326_(EnigmaticDelightItems.CURSED_SOUL_CRYSTAL);
        event.m_246326_(EnigmaticDelightItems.CURSED_SOUL_FRAGMENT);
        event.m_246326_(EnigmaticDelightItems.CURSE_POTION);
        event.m_246326_(EnigmaticDelightItems.GLISTENING_HEART);
        event.m_246326_(EnigmaticDelightItems.ENCHANTMENT_DUPLICATOR);

        // Charms and the scroll.
        event.m_246326_(EnigmaticDelightItems.WEAPON_CHARM);
        event.m_246326_(EnigmaticDelightItems.HUNGRY_CHARM);
        event.m_246326_(EnigmaticDelightItems.FADING_SCROLL);
        event.m_246326_(EnigmaticDelightItems.GLUTTONY_CHARM);
        event.m_246326_(EnigmaticDelightItems.EARTH_PROTECTION);

        // The curse crystal gear closes the list.
        event.m_246326_(EnigmaticDelightItems.CURSE_CRYSTAL_PENDANT);
        event.m_246326_(EnigmaticDelightItems.CURSE_CRYSTAL_RING);
        event.m_246326_(EnigmaticDelightItems.CURSE_CRYSTAL_KNIFE);
    }
}
