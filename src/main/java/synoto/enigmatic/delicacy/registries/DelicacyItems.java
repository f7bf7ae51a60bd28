/*
 * Declares every item in the enigmaticdelicacy namespace as a lazily built holder on one deferred
 * item register, and records which of them go into TAB_ACCEPT_LIST. Each static field registers an
 * id with a supplier, and the supplier runs only when the register is processed. Item constructors
 * that read block holders therefore depend on blocks being registered first. registerWithTab is
 * the path for tab-listed items, while direct ITEMS.register calls leave the colour variants and
 * every item from HUNGRY_CHARM on out of that list. A closing static block adds a set of the
 * BaseItem::Unknown placeholders to IItemHelper.UNKNOWN_ITEMS.
 */
package synoto.enigmatic.delicacy.registries;

import synoto.enigmatic.delicacy.contents.item.books.EnchantmentDuplicator;
import synoto.enigmatic.delicacy.contents.item.books.TheGlistening;
import synoto.enigmatic.delicacy.contents.item.charms.AstralCharm;
import synoto.enigmatic.delicacy.contents.item.charms.CurseCrystalPendant;
import synoto.enigmatic.delicacy.contents.item.charms.ForbiddenCharm;
import synoto.enigmatic.delicacy.contents.item.charms.GlisteningCharm;
import synoto.enigmatic.delicacy.contents.item.charms.GluttonyCharm;
import synoto.enigmatic.delicacy.contents.item.charms.HungryCharm;
import synoto.enigmatic.delicacy.contents.item.charms.WeaponCharm;
import synoto.enigmatic.delicacy.contents.item.crop.EnigmaticSeed;
import synoto.enigmatic.delicacy.contents.item.food.AbyssalStew;
import synoto.enigmatic.delicacy.contents.item.food.AstralRice;
import synoto.enigmatic.delicacy.contents.item.food.AstralTea;
import synoto.enigmatic.delicacy.contents.item.food.BlazingMeatRoll;
import synoto.enigmatic.delicacy.contents.item.food.ChaoticPieSlice;
import synoto.enigmatic.delicacy.contents.item.food.DivineFruitPie;
import synoto.enigmatic.delicacy.contents.item.food.EnigmaticFruit;
import synoto.enigmatic.delicacy.contents.item.food.EnigmaticJam;
import synoto.enigmatic.delicacy.contents.item.food.EtheriumSteak;
import synoto.enigmatic.delicacy.contents.item.food.GlisteningTea;
import synoto.enigmatic.delicacy.contents.item.food.HarmoniousGrail;
import synoto.enigmatic.delicacy.contents.item.food.RiceCakeInAstralLeaf;
import synoto.enigmatic.delicacy.contents.item.food.StarlightSalad;
import synoto.enigmatic.delicacy.contents.item.food.enigmatic.CelestialCustard;
import synoto.enigmatic.delicacy.contents.item.food.enigmatic.MagicPopsicle;
import synoto.enigmatic.delicacy.contents.item.food.enigmatic.MeltedAmethystCheese;
import synoto.enigmatic.delicacy.contents.item.food.enigmatic.PassionFriedRice;
import synoto.enigmatic.delicacy.contents.item.food.enigmatic.SparklingPastry;
import synoto.enigmatic.delicacy.contents.item.food.enigmatic.StickyPieSlice;
import synoto.enigmatic.delicacy.contents.item.food.enigmatic.WitheringCandy;
import synoto.enigmatic.delicacy.contents.item.generic.BaseForbiddenFood;
import synoto.enigmatic.delicacy.contents.item.generic.EnigmaticFoods;
import synoto.enigmatic.delicacy.contents.item.materials.GlisteningHeart;
import synoto.enigmatic.delicacy.contents.item.misc.CursedSoulCrystal;
import synoto.enigmatic.delicacy.contents.item.misc.Infinifeed;
import synoto.enigmatic.delicacy.contents.item.potions.CursePotion;
import synoto.enigmatic.delicacy.contents.item.rings.PetalRing;
import synoto.enigmatic.delicacy.contents.item.scrolls.FadingScroll;
import synoto.enigmatic.delicacy.contents.item.tools.CurseBlade;
import synoto.enigmatic.delicacy.contents.item.tools.CurseCrystalKnife;
import synoto.enigmatic.delicacy.contents.item.tools.EtheriumMachete;
import synoto.enigmatic.delicacy.contents.item.tools.ForbiddenGrail;
import synoto.enigmatic.delicacy.contents.item.tools.ForbiddenKnife;
import synoto.enigmatic.delicacy.contents.item.tools.InfernalFishingRod;
import synoto.enigmatic.delicacy.contents.item.tools.VoraciousPan;
import synoto.enigmatic.legacy.api.item.IAmulet;
import synoto.enigmatic.legacy.api.item.IItemHelper;
import synoto.enigmatic.legacy.contents.block.CosmicCake;
import synoto.enigmatic.legacy.contents.item.food.ForbiddenFruit;
import synoto.enigmatic.legacy.contents.item.generic.BaseItem;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

import org.jetbrains.annotations.NotNull;

import vectorwing.farmersdelight.common.item.ConsumableItem;
import vectorwing.farmersdelight.common.registry.ModItems;

public class DelicacyItems {
    /**
     * One register owns every id below, so each id must be unique within it; registering the same
     * name twice on a DeferredRegister fails.
     */
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("enigmaticdelicacy");
    /**
     * Filled as a side effect of static initialisation, so its order follows the field order
     * below. It must stay declared above the first registerWithTab call: static initialisers run
     * top to bottom, and a later declaration would still be null when the first add runs.
     */
    public static final List<DeferredItem<? extends Item>> TAB_ACCEPT_LIST = new ArrayList<>();

    /**
     * Registers through ITEMS and appends the returned holder to TAB_ACCEPT_LIST, so the list
     * holds holders, not items, and calling get() on one before the register has run fails. It
     * returns the same holder ITEMS.register produced, so callers keep the precise item type T.
     */
    @NotNull
    protected static <T extends Item> DeferredItem<T> registerWithTab(String id, Supplier<T> reg) {
        var holder = ITEMS.register(id, reg);
        TAB_ACCEPT_LIST.add(holder);
        return holder;
    }

    //Important Item
    public static final DeferredItem<Item> ENIGMATIC_SEED = registerWithTab("enigmatic_seed", () -> new EnigmaticSeed(DelicacyBlocks.ENIGMATIC_BUSH.get()));
    //Enigmatic Fruit Series
    public static final DeferredItem<EnigmaticFruit> ENIGMATIC_FRUIT = registerWithTab("enigmatic_fruit", EnigmaticFruit::new);
    /**
     * The seven colour variants go through ITEMS.register directly, so they exist as items but are
     * not in TAB_ACCEPT_LIST; of the fruits, only the no-argument ENIGMATIC_FRUIT above is. Each
     * passes one IAmulet.Color to the EnigmaticFruit constructor, and the id suffix names that
     * colour.
     */
    public static final DeferredItem<EnigmaticFruit> ENIGMATIC_FRUIT_RED = ITEMS.register("enigmatic_fruit_red", () -> new EnigmaticFruit(IAmulet.Color.RED));
    public static final DeferredItem<EnigmaticFruit> ENIGMATIC_FRUIT_AQUA = ITEMS.register("enigmatic_fruit_aqua", () -> new EnigmaticFruit(IAmulet.Color.AQUA));
    public static final DeferredItem<EnigmaticFruit> ENIGMATIC_FRUIT_VIOLET = ITEMS.register("enigmatic_fruit_violet", () -> new EnigmaticFruit(IAmulet.Color.VIOLET));
    public static final DeferredItem<EnigmaticFruit> ENIGMATIC_FRUIT_MAGENTA = ITEMS.register("enigmatic_fruit_magenta", () -> new EnigmaticFruit(IAmulet.Color.MAGENTA));
    public static final DeferredItem<EnigmaticFruit> ENIGMATIC_FRUIT_GREEN = ITEMS.register("enigmatic_fruit_green", () -> new EnigmaticFruit(IAmulet.Color.GREEN));
    public static final DeferredItem<EnigmaticFruit> ENIGMATIC_FRUIT_BLACK = ITEMS.register("enigmatic_fruit_black", () -> new EnigmaticFruit(IAmulet.Color.BLACK));
    public static final DeferredItem<EnigmaticFruit> ENIGMATIC_FRUIT_BLUE = ITEMS.register("enigmatic_fruit_blue", () -> new EnigmaticFruit(IAmulet.Color.BLUE));
    //Food Series
    public static final DeferredItem<Item> ENIGMATIC_JAM = registerWithTab("enigmatic_jam", EnigmaticJam::new);
    /**
     * A Farmer's Delight ConsumableItem rather than a dedicated class: its food values come from
     * EnigmaticFoods.ENIGMATIC_CREAM, and craftRemainder(Items.BOWL) leaves a bowl behind when it
     * is used in crafting.
     */
    public static final DeferredItem<Item> ENIGMATIC_CREAM = registerWithTab("enigmatic_cream", () -> new ConsumableItem(IItemHelper.properties(16).craftRemainder(Items.BOWL).food(EnigmaticFoods.ENIGMATIC_CREAM.build())));
    //Unknown Items
    public static final DeferredItem<Item> ENIGMATIC_SLIME_BLOCK = registerWithTab("enigmatic_slime_block", BaseItem::Unknown);
    public static final DeferredItem<FadingScroll> FADING_SCROLL = registerWithTab("fading_scroll", FadingScroll::new);
    /**
     * E1 and E2, like ENIGMATIC_SLIME_BLOCK above, are BaseItem::Unknown placeholders that the
     * static block at the end adds to IItemHelper.UNKNOWN_ITEMS.
     */
    public static final DeferredItem<Item> E1 = registerWithTab("e1", BaseItem::Unknown);
    public static final DeferredItem<Item> E2 = registerWithTab("e2", BaseItem::Unknown);
    //Snack Series
    public static final DeferredItem<PassionFriedRice> PASSION_FRIED_RICE = registerWithTab("passion_fried_rice", PassionFriedRice::new);
    public static final DeferredItem<SparklingPastry> SPARKLING_PASTRY = registerWithTab("sparkling_pastry", SparklingPastry::new);
    public static final DeferredItem<MeltedAmethystCheese> MELTED_AMETHYST_CHEESE = registerWithTab("melted_amethyst_cheese", MeltedAmethystCheese::new);
    public static final DeferredItem<CelestialCustard> CELESTIAL_CUSTARD = registerWithTab("celestial_custard", CelestialCustard::new);
    public static final DeferredItem<StickyPieSlice> STICKY_PIE_SLICE = registerWithTab("sticky_pie_slice", StickyPieSlice::new);
    public static final DeferredItem<MagicPopsicle> MAGIC_POPSICLE = registerWithTab("magic_popsicle", MagicPopsicle::new);
    public static final DeferredItem<WitheringCandy> WITHERING_CANDY = registerWithTab("withering_candy", WitheringCandy::new);
    //Astral Series
    public static final DeferredItem<Item> ASTRAL_LEAF = registerWithTab("astral_leaf", BaseItem::new);
    public static final DeferredItem<Item> ASTRAL_PETAL = registerWithTab("astral_petal", BaseItem::new);
    public static final DeferredItem<Item> GLISTENING_BARK = registerWithTab("glistening_bark", BaseItem::new);
    public static final DeferredItem<AstralTea> ASTRAL_TEA = registerWithTab("astral_tea", AstralTea::new);
    /**
     * This holder and the two after it are typed DeferredItem<Item> although they use dedicated
     * constructors, so get() returns Item and reaching subclass methods needs a cast.
     */
    public static final DeferredItem<Item> ASTRAL_RICE = registerWithTab("astral_rice", AstralRice::new);
    public static final DeferredItem<Item> RICE_CAKE_IN_ASTRAL_LEAF = registerWithTab("rice_cake_in_astral_leaf", RiceCakeInAstralLeaf::new);
    public static final DeferredItem<Item> STARLIGHT_SALAD = registerWithTab("starlight_salad", StarlightSalad::new);
    public static final DeferredItem<AstralCharm> ASTRAL_CHARM = registerWithTab("astral_charm", AstralCharm::new);
    public static final DeferredItem<PetalRing> PETAL_RING = registerWithTab("petal_ring", PetalRing::new);
    //Glistening Series
    public static final DeferredItem<Item> GLISTENING_POWDER = registerWithTab("glistening_powder", BaseItem::new);
    public static final DeferredItem<GlisteningTea> GLISTENING_TEA = registerWithTab("glistening_tea", GlisteningTea::new);
    public static final DeferredItem<GlisteningHeart> GLISTENING_HEART = registerWithTab("glistening_heart", GlisteningHeart::new);
    public static final DeferredItem<TheGlistening> THE_GLISTENING = registerWithTab("the_glistening", TheGlistening::new);
    public static final DeferredItem<EnchantmentDuplicator> ENCHANTMENT_DUPLICATOR = registerWithTab("enchantment_duplicator", EnchantmentDuplicator::new);
    public static final DeferredItem<GlisteningCharm> GLISTENING_CHARM = registerWithTab("glistening_charm", GlisteningCharm::new);
    //Etherium Series
    public static final DeferredItem<Item> ETHERIUM_CROP = registerWithTab("etherium_crop", BaseItem::Unknown);
    public static final DeferredItem<EtheriumSteak> ETHERIUM_STEAK = registerWithTab("etherium_steak", EtheriumSteak::new);
    public static final DeferredItem<EtheriumMachete> ETHERIUM_MACHETE = registerWithTab("etherium_machete", EtheriumMachete::new);
    //Curse Series
    public static final DeferredItem<CurseBlade> CURSE_BLADE = registerWithTab("curse_blade", CurseBlade::new);
    /**
     * The broken and whole crystal pass the same argument, 1, and differ only by id, while the
     * fragment passes 16. The holders are typed as Item, so CursedSoulCrystal members need a cast.
     */
    public static final DeferredItem<Item> BROKEN_CURSED_SOUL_CRYSTAL = registerWithTab("broken_cursed_soul_crystal", () -> new CursedSoulCrystal(1));
    public static final DeferredItem<Item> CURSED_SOUL_CRYSTAL = registerWithTab("cursed_soul_crystal", () -> new CursedSoulCrystal(1));
    public static final DeferredItem<Item> CURSED_SOUL_FRAGMENT = registerWithTab("cursed_soul_fragment", () -> new CursedSoulCrystal(16));
    public static final DeferredItem<CursePotion> CURSE_POTION = registerWithTab("curse_potion", CursePotion::new);
    public static final DeferredItem<CurseCrystalKnife> CURSE_CRYSTAL_KNIFE = registerWithTab("curse_crystal_knife", CurseCrystalKnife::new);
    public static final DeferredItem<CurseCrystalPendant> CURSE_CRYSTAL_PENDANT = registerWithTab("curse_crystal_pendant", CurseCrystalPendant::new);
    /**
     * The ring and the charm are both Unknown placeholders; only the ring is added to
     * UNKNOWN_ITEMS in the static block.
     */
    public static final DeferredItem<Item> CURSE_CRYSTAL_RING = registerWithTab("curse_crystal_ring", BaseItem::Unknown);
    public static final DeferredItem<Item> CURSE_CRYSTAL_CHARM = registerWithTab("curse_crystal_charm", BaseItem::Unknown);
    //Forbidden Series
    public static final DeferredItem<Item> FORBIDDEN_FRUIT_SLICE = registerWithTab("forbidden_fruit_slice", ForbiddenFruit::new);
    /**
     * BaseForbiddenFood takes food properties built from EnigmaticFoods plus a float; the
     * on-a-stick variant also passes Items.STICK as an extra item argument.
     */
    public static final DeferredItem<Item> FORBIDDEN_MEAT = registerWithTab("forbidden_meat", () -> new BaseForbiddenFood(EnigmaticFoods.FORBIDDEN_MEAT.build(), 1.8F));
    public static final DeferredItem<Item> FORBIDDEN_MEAT_ON_A_STICK = registerWithTab("forbidden_meat_on_a_stick", () -> new BaseForbiddenFood(EnigmaticFoods.FORBIDDEN_MEAT_ON_A_STICK.build(), Items.STICK, 2.4F));
    public static final DeferredItem<ChaoticPieSlice> CHAOTIC_PIE_SLICE = registerWithTab("chaotic_pie_slice", ChaoticPieSlice::new);
    /**
     * The field is FORBIDDEN_FOOD, but the registered id is unknown_food, and data files and
     * commands refer to that id.
     */
    public static final DeferredItem<Item> FORBIDDEN_FOOD = registerWithTab("unknown_food", BaseItem::Unknown);
    public static final DeferredItem<ForbiddenKnife> FORBIDDEN_KNIFE = registerWithTab("forbidden_knife", ForbiddenKnife::new);
    public static final DeferredItem<ForbiddenCharm> FORBIDDEN_CHARM = registerWithTab("forbidden_charm", ForbiddenCharm::new);
    public static final DeferredItem<ForbiddenGrail> FORBIDDEN_GRAIL = registerWithTab("forbidden_grail", ForbiddenGrail::new);
    /**
     * From here to the end every item is registered with ITEMS.register directly, so none of them
     * appear in TAB_ACCEPT_LIST.
     */
    public static final DeferredItem<HungryCharm> HUNGRY_CHARM = ITEMS.register("hungry_charm", HungryCharm::new);
    public static final DeferredItem<WeaponCharm> WEAPON_CHARM = ITEMS.register("weapon_charm", WeaponCharm::new);
    //Inferno Series
    public static final DeferredItem<BlazingMeatRoll> BLAZING_MEAT_ROLL = ITEMS.register("blazing_meat_roll", BlazingMeatRoll::new);
    public static final DeferredItem<InfernalFishingRod> INFERNAL_FISHING_ROD = ITEMS.register("infernal_fishing_rod", InfernalFishingRod::new);
    /**
     * Builds its properties with the Farmer's Delight bowlFoodItem helper around the food values
     * from EnigmaticFoods.ICHOROOT_SOUP.
     */
    public static final DeferredItem<Item> ICHOROOT_SOUP = ITEMS.register("ichoroot_soup", () -> new ConsumableItem(ModItems.bowlFoodItem(EnigmaticFoods.ICHOROOT_SOUP.build())));
    //New Item
    public static final DeferredItem<HarmoniousGrail> HARMONIOUS_GRAIL = ITEMS.register("harmonious_grail", HarmoniousGrail::new);
    public static final DeferredItem<Infinifeed> INFINIFEED = ITEMS.register("infinifeed", Infinifeed::new);
    //Enigmatic Teatime
    public static final DeferredItem<Item> ASTRAL_FRUIT_SLICE = ITEMS.register("astral_fruit_slice", () -> new Item(IItemHelper.properties().rarity(Rarity.RARE).fireResistant().food(EnigmaticFoods.ASTRAL_FRUIT_SLICE.build())));
    /**
     * Reuses CosmicCake.FOOD_PROPERTIES, so the slice eats the same as the legacy cake, and
     * changing that constant changes both.
     */
    public static final DeferredItem<Item> COSMIC_CAKE_SLICE = ITEMS.register("cosmic_cake_slice", () -> new Item(IItemHelper.properties().rarity(Rarity.UNCOMMON).food(CosmicCake.FOOD_PROPERTIES)));
    public static final DeferredItem<DivineFruitPie> DIVINE_FRUIT_PIE = ITEMS.register("divine_fruit_pie", DivineFruitPie::new);
    //Enigmatic Pantry
    public static final DeferredItem<GluttonyCharm> GLUTTONY_CHARM = ITEMS.register("gluttony_charm", GluttonyCharm::new);
    public static final DeferredItem<AbyssalStew> ABYSSAL_STEW = ITEMS.register("abyssal_stew", AbyssalStew::new);
    /**
     * The supplier calls DelicacyBlocks.VORACIOUS_PAN.get(), which is valid only once blocks are
     * registered. NeoForge registers blocks before items, so the lazy supplier works where an
     * eager get() in the field initialiser would throw; ENIGMATIC_SEED relies on the same
     * ordering.
     */
    public static final DeferredItem<VoraciousPan> VORACIOUS_PAN = ITEMS.register("voracious_pan", () -> new VoraciousPan(DelicacyBlocks.VORACIOUS_PAN.get()));

    static {
        // Runs after every field above, because static blocks and field initialisers execute in
        // textual order, so each holder is non-null here. It stores holders rather than items, so
        // the collection can be filled before the registry has created the items.
        IItemHelper.UNKNOWN_ITEMS.add(ENIGMATIC_SLIME_BLOCK);
        IItemHelper.UNKNOWN_ITEMS.add(E1);
        IItemHelper.UNKNOWN_ITEMS.add(E2);
        IItemHelper.UNKNOWN_ITEMS.add(ETHERIUM_CROP);
        IItemHelper.UNKNOWN_ITEMS.add(CURSE_CRYSTAL_RING);
        IItemHelper.UNKNOWN_ITEMS.add(FORBIDDEN_FOOD);
    }
}
