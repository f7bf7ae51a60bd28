/*
 * Declares the add-on's items and fills typed static handles to them. The private constructor runs
 * once, when the static INSTANCE is created, and hands each id plus a constructor supplier to the
 * inherited register method under the enigmaticdelicacy namespace. After Forge's item
 * registration, each @ObjectHolder field receives the object whose id matches its value.
 * onRegister adds block items during the RegisterEvent, one for each entry in the map from
 * EnigmaticDelightBlocks, keyed by the block's id. Holders are matched by id alone, so the order
 * of registration in the constructor has nothing to do with the order of the fields.
 */
package synoto.enigmatic.delicacy.registries;

import synoto.enigmatic.addon.registries.AbstractRegistry;
import synoto.enigmatic.delicacy.contents.items.AbyssalStew;
import synoto.enigmatic.delicacy.contents.items.AstralFruitSlice;
import synoto.enigmatic.delicacy.contents.items.AstralPopsicle;
import synoto.enigmatic.delicacy.contents.items.AstralTea;
import synoto.enigmatic.delicacy.contents.items.BalancedStewedSoup;
import synoto.enigmatic.delicacy.contents.items.BloodyCustard;
import synoto.enigmatic.delicacy.contents.items.CosmicCakeSlice;
import synoto.enigmatic.delicacy.contents.items.CurseBlade;
import synoto.enigmatic.delicacy.contents.items.CurseCrystalKnife;
import synoto.enigmatic.delicacy.contents.items.CurseCrystalPendant;
import synoto.enigmatic.delicacy.contents.items.CurseCrystalRing;
import synoto.enigmatic.delicacy.contents.items.CursePotion;
import synoto.enigmatic.delicacy.contents.items.CursedSoulCrystal;
import synoto.enigmatic.delicacy.contents.items.DivineFruitPie;
import synoto.enigmatic.delicacy.contents.items.EarthProtection;
import synoto.enigmatic.delicacy.contents.items.EnchantedBerries;
import synoto.enigmatic.delicacy.contents.items.EnchantedBerryPieSlice;
import synoto.enigmatic.delicacy.contents.items.EnchantmentDuplicator;
import synoto.enigmatic.delicacy.contents.items.EnigmaticCream;
import synoto.enigmatic.delicacy.contents.items.EnigmaticFruit;
import synoto.enigmatic.delicacy.contents.items.EnigmaticSeed;
import synoto.enigmatic.delicacy.contents.items.EtheriumMachete;
import synoto.enigmatic.delicacy.contents.items.EtheriumSteak;
import synoto.enigmatic.delicacy.contents.items.FadingScroll;
import synoto.enigmatic.delicacy.contents.items.GlisteningHeart;
import synoto.enigmatic.delicacy.contents.items.GluttonyCharm;
import synoto.enigmatic.delicacy.contents.items.HarmoniousGrail;
import synoto.enigmatic.delicacy.contents.items.HungryCharm;
import synoto.enigmatic.delicacy.contents.items.IchorEgg;
import synoto.enigmatic.delicacy.contents.items.IchorootSoup;
import synoto.enigmatic.delicacy.contents.items.MagicSalad;
import synoto.enigmatic.delicacy.contents.items.PassionFriedRice;
import synoto.enigmatic.delicacy.contents.items.PurifiedDragonBreath;
import synoto.enigmatic.delicacy.contents.items.StickyPieSlice;
import synoto.enigmatic.delicacy.contents.items.StuffedAstralPotato;
import synoto.enigmatic.delicacy.contents.items.WeaponCharm;

import com.aizistral.enigmaticlegacy.api.generic.ConfigurableItem;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ObjectHolder;
import net.minecraftforge.registries.RegisterEvent;

import vectorwing.farmersdelight.common.item.FuelItem;
import vectorwing.farmersdelight.common.registry.ModItems;

@SuppressWarnings("unused")
public class EnigmaticDelightItems extends AbstractRegistry<Item> {

    @ConfigurableItem("Etherium Machete")
    @ObjectHolder(registryName = "item", value = "enigmaticdelicacy:etherium_machete")
    public static final EtheriumMachete ETHERIUM_MACHETE = null;
    @ConfigurableItem("Enigmatic Seed")
    @ObjectHolder(registryName = "item", value = "enigmaticdelicacy:enigmatic_seed")
    public static final EnigmaticSeed ENIGMATIC_SEED = null;
    @ConfigurableItem("Enigmatic Fruit")
    @ObjectHolder(registryName = "item", value = "enigmaticdelicacy:enigmatic_fruit")
    public static final EnigmaticFruit ENIGMATIC_FRUIT = null;
    @ConfigurableItem("Enigmatic Cream")
    @ObjectHolder(registryName = "item", value = "enigmaticdelicacy:enigmatic_cream")
    public static final EnigmaticCream ENIGMATIC_CREAM = null;
    @ConfigurableItem("Bloody Custard")
    @ObjectHolder(registryName = "item", value = "enigmaticdelicacy:bloody_custard")
    public static final BloodyCustard BLOODY_CUSTARD = null;
    @ConfigurableItem("Slice of Sticky Enigmatic Pie")
    @ObjectHolder(registryName = "item", value = "enigmaticdelicacy:sticky_pie_slice")
    public static final StickyPieSlice STICKY_PIE_SLICE = null;
    @ConfigurableItem("Passion Fried Rice")
    @ObjectHolder(registryName = "item", value = "enigmaticdelicacy:passion_fried_rice")
    public static final PassionFriedRice PASSION_FRIED_RICE = null;
    @ConfigurableItem("Slice of Cosmic Cake")
    @ObjectHolder(registryName = "item", value = "enigmaticdelicacy:cosmic_cake_slice")
    public static final CosmicCakeSlice COSMIC_CAKE_SLICE = null;
    @ConfigurableItem("Etherium Steak")
    @ObjectHolder(registryName = "item", value = "enigmaticdelicacy:etherium_steak")
    public static final EtheriumSteak ETHERIUM_STEAK = null;
    @ConfigurableItem("Ichoroot Soup")
    @ObjectHolder(registryName = "item", value = "enigmaticdelicacy:ichoroot_soup")
    public static final IchorootSoup ICHOROOT_SOUP = null;
    @ConfigurableItem("Ichor Egg")
    @ObjectHolder(registryName = "item", value = "enigmaticdelicacy:ichor_egg")
    public static final IchorEgg ICHOR_EGG = null;
    @ConfigurableItem("Stuffed Astral Potato")
    @ObjectHolder(registryName = "item", value = "enigmaticdelicacy:stuffed_astral_potato")
    public static final StuffedAstralPotato STUFFED_ASTRAL_POTATO = null;

    @ConfigurableItem("Purified Dragon Breath")
    @ObjectHolder(registryName = "item", value = "enigmaticdelicacy:purified_dragon_breath")
    public static final PurifiedDragonBreath PURIFIED_DRAGON_BREATH = null;
    /**
     * The field is typed Item while the constructor registers an AstralPopsicle. Injection only
     * needs the registered object to fit the declared type, so callers get Item methods and must
     * cast for anything AstralPopsicle adds.
     */
    @ConfigurableItem("Astral Popsicle")
    @ObjectHolder(registryName = "item", value = "enigmaticdelicacy:astral_popsicle")
    public static final Item ASTRAL_POPSICLE = null;
    @ConfigurableItem("Slice of Astral Fruit")
    @ObjectHolder(registryName = "item", value = "enigmaticdelicacy:astral_fruit_slice")
    public static final AstralFruitSlice ASTRAL_FRUIT_SLICE = null;
    /**
     * Astral leaf has no class of its own; the constructor builds it as a plain Item, which is why
     * the holder is typed Item.
     */
    @ConfigurableItem("Astral Leaf")
    @ObjectHolder(registryName = "item", value = "enigmaticdelicacy:astral_leaf")
    public static final Item ASTRAL_LEAF = null;
    @ConfigurableItem("Astral Tea")
    @ObjectHolder(registryName = "item", value = "enigmaticdelicacy:astral_tea")
    public static final AstralTea ASTRAL_TEA = null;
    /**
     * Holds the FuelItem built in the constructor, seen here only through the Item type.
     */
    @ConfigurableItem("Glistening Bark")
    @ObjectHolder(registryName = "item", value = "enigmaticdelicacy:glistening_bark")
    public static final Item GLISTENING_BARK = null;
    /**
     * Label and id diverge from here on: the label Glory of Weapon Master belongs to id
     * weapon_charm, so search for the id string when tracing an item to its registration.
     */
    @ConfigurableItem("Glory of Weapon Master")
    @ObjectHolder(registryName = "item", value = "enigmaticdelicacy:weapon_charm")
    public static final WeaponCharm WEAPON_CHARM = null;
    @ConfigurableItem("Charm of Self-discipline")
    @ObjectHolder(registryName = "item", value = "enigmaticdelicacy:hungry_charm")
    public static final HungryCharm HUNGRY_CHARM = null;
    @ConfigurableItem("Glistening Heart of Protection")
    @ObjectHolder(registryName = "item", value = "enigmaticdelicacy:glistening_heart")
    public static final GlisteningHeart GLISTENING_HEART = null;
    @ConfigurableItem("Tome of Omniscience")
    @ObjectHolder(registryName = "item", value = "enigmaticdelicacy:enchantment_duplicator")
    public static final EnchantmentDuplicator ENCHANTMENT_DUPLICATOR = null;
    @ConfigurableItem("Scroll of Fading")
    @ObjectHolder(registryName = "item", value = "enigmaticdelicacy:fading_scroll")
    public static final FadingScroll FADING_SCROLL = null;
    @ConfigurableItem("Voracity Emblem")
    @ObjectHolder(registryName = "item", value = "enigmaticdelicacy:gluttony_charm")
    public static final GluttonyCharm GLUTTONY_CHARM = null;
    @ConfigurableItem(value = "Curse Blade")
    @ObjectHolder(registryName = "item", value = "enigmaticdelicacy:curse_blade")
    public static final CurseBlade CURSE_BLADE = null;
    /**
     * Three holders share the CursedSoulCrystal type. They are told apart only by id and by the
     * constructor argument passed at registration: 1 for the broken and whole crystals, 8 for the
     * fragment.
     */
    @ConfigurableItem(value = "Broken Cursed Soul Crystal")
    @ObjectHolder(registryName = "item", value = "enigmaticdelicacy:broken_cursed_soul_crystal")
    public static final CursedSoulCrystal BROKEN_CURSED_SOUL_CRYSTAL = null;
    @ConfigurableItem("Cursed Soul Crystal")
    @ObjectHolder(registryName = "item", value = "enigmaticdelicacy:cursed_soul_crystal")
    public static final CursedSoulCrystal CURSED_SOUL_CRYSTAL = null;
    @ConfigurableItem("Fragment of Cursed Soul Crystal")
    @ObjectHolder(registryName = "item", value = "enigmaticdelicacy:cursed_soul_fragment")
    public static final CursedSoulCrystal CURSED_SOUL_FRAGMENT = null;
    @ConfigurableItem("Cursed Soul Crystal Knife")
    @ObjectHolder(registryName = "item", value = "enigmaticdelicacy:curse_crystal_knife")
    public static final CurseCrystalKnife CURSE_CRYSTAL_KNIFE = null;
    @ConfigurableItem("Cursed Soul Crystal Pendant")
    @ObjectHolder(registryName = "item", value = "enigmaticdelicacy:curse_crystal_pendant")
    public static final CurseCrystalPendant CURSE_CRYSTAL_PENDANT = null;
    @ConfigurableItem("Cursed Soul Crystal Ring")
    @ObjectHolder(registryName = "item", value = "enigmaticdelicacy:curse_crystal_ring")
    public static final CurseCrystalRing CURSE_CRYSTAL_RING = null;
    @ConfigurableItem("Curse Potion")
    @ObjectHolder(registryName = "item", value = "enigmaticdelicacy:curse_potion")
    public static final CursePotion CURSE_POTION = null;
    @ConfigurableItem("Protection of the Earth")
    @ObjectHolder(registryName = "item", value = "enigmaticdelicacy:earth_protection")
    public static final EarthProtection EARTH_PROTECTION = null;
    @ConfigurableItem("Divine Fruit Pie")
    @ObjectHolder(registryName = "item", value = "enigmaticdelicacy:divine_fruit_pie")
    public static final DivineFruitPie DIVINE_FRUIT_PIE = null;
    @ConfigurableItem("Harmonious Grail")
    @ObjectHolder(registryName = "item", value = "enigmaticdelicacy:harmonious_grail")
    public static final HarmoniousGrail HARMONIOUS_GRAIL = null;
    @ConfigurableItem("Balanced Stewed Soup")
    @ObjectHolder(registryName = "item", value = "enigmaticdelicacy:balanced_stewed_soup")
    public static final BalancedStewedSoup BALANCED_STEWED_SOUP = null;
    @ConfigurableItem("Abyssal Stew")
    @ObjectHolder(registryName = "item", value = "enigmaticdelicacy:abyssal_stew")
    public static final AbyssalStew ABYSSAL_STEW = null;
    @ConfigurableItem("Enchanted Berries")
    @ObjectHolder(registryName = "item", value = "enigmaticdelicacy:enchanted_berries")
    public static final EnchantedBerries ENCHANTED_BERRIES = null;
    @ConfigurableItem("Enchanted Berry Pie Slice")
    @ObjectHolder(registryName = "item", value = "enigmaticdelicacy:enchanted_berry_pie_slice")
    public static final EnchantedBerryPieSlice ENCHANTED_BERRY_PIE_SLICE = null;
    @ConfigurableItem("Magic Salad")
    @ObjectHolder(registryName = "item", value = "enigmaticdelicacy:magic_salad")
    public static final MagicSalad MAGIC_SALAD = null;
    @ObjectHolder(registryName = "item", value = "enigmaticdelicacy:test")
    public static final Item TEST = null;

    /**
     * Creating this instance when the class initializes runs the constructor, so every register
     * call below happens at that moment. Nothing in this file reads the field, which the unused
     * suppression covers.
     */
    private static final EnigmaticDelightItems INSTANCE = new EnigmaticDelightItems();
    private EnigmaticDelightItems() {
        // The namespace given here must equal the enigmaticdelicacy prefix in every @ObjectHolder
        // value above; if the two differ, the holders find no entry with their id.
        super(ForgeRegistries.ITEMS, "enigmaticdelicacy");
        {
            // The brace pairs are plain Java blocks that only group calls; they add no scope for
            // anything and do not change the order, which stays top to bottom. The test entry is a
            // bare Item with default properties.
            this.register("test", () -> new Item(new Item.Properties()));
        }

        {
            // Each method reference is a no-argument constructor used as a supplier, so this line
            // builds no item; the object exists only once the supplier is invoked. A name
            // registered here with no matching holder field, or a holder with no register call,
            // leaves one side unpaired.
            this.register("weapon_charm", WeaponCharm::new);
            this.register("hungry_charm", HungryCharm::new);
            this.register("etherium_machete", EtheriumMachete::new);
        }

        {
            this.register("cosmic_cake_slice", CosmicCakeSlice::new);
            this.register("etherium_steak", EtheriumSteak::new);
            this.register("ichoroot_soup", IchorootSoup::new);
            this.register("ichor_egg", IchorEgg::new);
            this.register("stuffed_astral_potato", StuffedAstralPotato::new);
            this.register("purified_dragon_breath", PurifiedDragonBreath::new);
            // Grouping differs from field order: harmonious_grail is registered with the prepared
            // foods while its holder sits among the later fields, and only the id links the two.
            this.register("harmonious_grail", HarmoniousGrail::new);
        }

        {
            this.register("enigmatic_seed", EnigmaticSeed::new);
            this.register("enigmatic_fruit", EnigmaticFruit::new);
            this.register("enigmatic_cream", EnigmaticCream::new);
            this.register("bloody_custard", BloodyCustard::new);
            this.register("sticky_pie_slice", StickyPieSlice::new);
            this.register("passion_fried_rice", PassionFriedRice::new);
            this.register("balanced_stewed_soup", BalancedStewedSoup::new);
        }

        {
            this.register("astral_popsicle", AstralPopsicle::new);
            this.register("astral_tea", AstralTea::new);
            this.register("astral_fruit_slice", AstralFruitSlice::new);
            // Starts from Farmer's Delight's ModItems.basicItem() properties and calls m_41497_ on
            // them with Rarity.UNCOMMON. A new Item is built from those properties each time the
            // supplier runs.
            this.register("astral_leaf", () -> new Item(ModItems.basicItem().m_41497_(Rarity.UNCOMMON)));
            // Uses the same property chain as the leaf, but wraps it in Farmer's Delight's
            // FuelItem with a burn time of 200, which in furnace ticks is the length of one
            // standard smelt.
            this.register("glistening_bark", () -> new FuelItem(ModItems.basicItem().m_41497_(Rarity.UNCOMMON), 200));
        }

        {
            this.register("glistening_heart", GlisteningHeart::new);
        }

        {
            this.register("enchantment_duplicator", EnchantmentDuplicator::new);
            this.register("fading_scroll", FadingScroll::new);
        }

        {
            // The cursed items share one group; gluttony_charm is registered here even though its
            // label reads Voracity Emblem.
            this.register("curse_blade", CurseBlade::new);
            // The broken and whole crystals are built with the same argument 1, so in this file
            // they differ only by id; whatever the argument controls lives in CursedSoulCrystal.
            this.register("broken_cursed_soul_crystal", () -> new CursedSoulCrystal(1));
            this.register("cursed_soul_crystal", () -> new CursedSoulCrystal(1));
            this.register("cursed_soul_fragment", () -> new CursedSoulCrystal(8));
            this.register("curse_potion", CursePotion::new);
            this.register("curse_crystal_knife", CurseCrystalKnife::new);
            this.register("curse_crystal_pendant", CurseCrystalPendant::new);
            this.register("curse_crystal_ring", CurseCrystalRing::new);
            this.register("gluttony_charm", GluttonyCharm::new);
        }

        {
            this.register("earth_protection", EarthProtection::new);
            this.register("divine_fruit_pie", DivineFruitPie::new);
            this.register("abyssal_stew", AbyssalStew::new);
            this.register("enchanted_berries", EnchantedBerries::new);
            this.register("enchanted_berry_pie_slice", EnchantedBerryPieSlice::new);
            this.register("magic_salad", MagicSalad::new);
        }
    }

    // Registers the block items supplied by the block registry
    protected void onRegister(RegisterEvent event) {
        // Runs for each RegisterEvent. Every key from EnigmaticDelightBlocks.getBlockItemMap()
        // serves both as the id of the new item and as the id used to look up its block, so each
        // block item shares its block's id. Forge's RegisterEvent.register acts only when the
        // event's registry matches the key given, so on events for other registries this loop
        // registers nothing.
        EnigmaticDelightBlocks.getBlockItemMap().forEach((id, itemFactory) -> {
            // The block lookup sits inside the supplier so that it runs when Forge invokes the
            // supplier during item registration, after blocks have been registered. itemFactory is
            // a function from that Block to its Item.
            event.register(ForgeRegistries.Keys.ITEMS, id, () ->
                    itemFactory.apply(ForgeRegistries.BLOCKS.getValue(id)));
        });
    }
}
