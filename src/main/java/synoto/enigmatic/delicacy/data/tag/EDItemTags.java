/*
 * Declares the item tags this mod generates as data. Its items and block items go into vanilla,
 * loader-common, Farmer's Delight, Curios and Enigmatic tags, plus the mod's own tags. `addTags`
 * is called once by the base provider during data generation, and each `tag(...)` call returns a
 * builder that gathers entries for that tag. The block-to-item `copy` is read through the
 * block-tag lookup passed to the constructor. That is why this provider depends on the block tag
 * provider's output.
 */
package synoto.enigmatic.delicacy.data.tag;

import synoto.enigmatic.delicacy.registries.DelicacyBlocks;
import synoto.enigmatic.delicacy.registries.DelicacyItems;
import synoto.enigmatic.delicacy.registries.DelicacyTags;
import synoto.enigmatic.legacy.registries.EnigmaticItems;
import synoto.enigmatic.legacy.registries.EnigmaticTags;

import java.util.concurrent.CompletableFuture;

import javax.annotation.Nullable;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.data.tags.ItemTagsProvider;
import net.minecraft.data.tags.TagsProvider;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.common.Tags;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

import top.theillusivec4.curios.api.CuriosTags;

import vectorwing.farmersdelight.common.tag.CommonTags;
import vectorwing.farmersdelight.common.tag.CompatibilityTags;
import vectorwing.farmersdelight.common.tag.ModTags;

@SuppressWarnings("unchecked")
public class EDItemTags extends ItemTagsProvider {

    /**
     * The block-tag future is what lets `copy` later fill item tags from block tags. The helper
     * may be null when existing files are not checked.
     */
    public EDItemTags(PackOutput output, CompletableFuture<HolderLookup.Provider> provider,
                      CompletableFuture<TagsProvider.TagLookup<Block>> blockTagProvider, @Nullable ExistingFileHelper existingFileHelper) {

        // The mod id string identifies this provider's namespace to the base class.
        super(output, provider, blockTagProvider, "enigmaticdelicacy", existingFileHelper);
    }

    @Override
    protected void addTags(HolderLookup.Provider provider) {
        // Putting these items in the bookshelf-books tag lets them be stored in the blocks that
        // accept that tag.
        this.tag(ItemTags.BOOKSHELF_BOOKS).add(DelicacyItems.THE_GLISTENING.get(), DelicacyItems.ENCHANTMENT_DUPLICATOR.get());
        // Items in the durability-enchantable tag can take the vanilla durability enchantments.
        // The same pan and rod also join the weapon and fishing tags below, so they qualify for
        // several enchantment groups at once.
        this.tag(ItemTags.DURABILITY_ENCHANTABLE).add(DelicacyItems.VORACIOUS_PAN.get(), DelicacyItems.HARMONIOUS_GRAIL.get(), DelicacyItems.INFERNAL_FISHING_ROD.get());
        this.tag(ItemTags.FISHING_ENCHANTABLE).add(DelicacyItems.INFERNAL_FISHING_ROD.get());
        this.tag(ItemTags.WEAPON_ENCHANTABLE).add(DelicacyItems.VORACIOUS_PAN.get());

        this.tag(ItemTags.MEAT).add(DelicacyItems.ETHERIUM_STEAK.get());
        // The logs tag takes the whole item astral-logs tag instead of single items, so anything
        // copied into that tag is counted as a log too.
        this.tag(ItemTags.LOGS).addTag(DelicacyTags.Items.ASTRAL_LOGS);
        // `asItem()` turns each astral wood block into its item form, so the block items sit in
        // the matching wooden item tags.
        this.tag(ItemTags.PLANKS).add(DelicacyBlocks.ASTRAL_PLANKS.asItem());
        this.tag(ItemTags.WOODEN_STAIRS).add(DelicacyBlocks.ASTRAL_STAIRS.asItem());
        this.tag(ItemTags.WOODEN_SLABS).add(DelicacyBlocks.ASTRAL_SLAB.asItem());
        this.tag(ItemTags.WOODEN_TRAPDOORS).add(DelicacyBlocks.ASTRAL_TRAPDOOR.asItem());
        this.tag(ItemTags.WOODEN_PRESSURE_PLATES).add(DelicacyBlocks.ASTRAL_PRESSURE_PLATE.asItem());
        this.tag(ItemTags.WOODEN_DOORS).add(DelicacyBlocks.ASTRAL_DOOR.asItem());
        this.tag(ItemTags.WOODEN_BUTTONS).add(DelicacyBlocks.ASTRAL_BUTTON.asItem());
        this.tag(ItemTags.SAPLINGS).add(DelicacyBlocks.ASTRAL_SAPLING.asItem());
        this.tag(ItemTags.LEAVES).add(DelicacyBlocks.ASTRAL_LEAVES.asItem(), DelicacyBlocks.BLOSSOMING_ASTRAL_LEAVES.asItem());

        // These Enigmatic tags tie this mod's items into the other mod's enchantments, amulet and
        // abyssal-item handling by tag alone.
        this.tag(EnigmaticTags.Items.ETHERIC_RESONANCE_ENCHANTABLE).add(DelicacyItems.ETHERIUM_MACHETE.get());
        this.tag(EnigmaticTags.Items.BYPASS_FOURTH_CURSE).add(DelicacyItems.VORACIOUS_PAN.get());
        this.tag(EnigmaticTags.Items.ABYSSAL_ITEMS).add(DelicacyItems.ABYSSAL_STEW.get(), DelicacyItems.VORACIOUS_PAN.get());
        this.tag(EnigmaticTags.Items.AMULETS).add(DelicacyItems.CURSE_CRYSTAL_PENDANT.get());
        this.tag(EnigmaticTags.Items.ABYSSAL_ITEMS).add(DelicacyItems.VORACIOUS_PAN.get());

        // Each fruit tag groups the whole fruit from the other mod with this mod's slice of it, so
        // one tag matches either form.
        this.tag(DelicacyTags.Items.FOODS_ASTRAL_FRUIT).add(EnigmaticItems.ASTRAL_FRUIT.get(), DelicacyItems.ASTRAL_FRUIT_SLICE.get());
        this.tag(DelicacyTags.Items.FOODS_FORBIDDEN_FRUIT).add(EnigmaticItems.FORBIDDEN_FRUIT.get(), DelicacyItems.FORBIDDEN_FRUIT_SLICE.get());
        this.tag(DelicacyTags.Items.SOUL_DEVOURING_CURSE_ENCHANTABLE).add(DelicacyItems.CURSE_CRYSTAL_KNIFE.get(), DelicacyItems.CURSE_CRYSTAL_PENDANT.get(), DelicacyItems.CURSE_CRYSTAL_RING.get(), DelicacyItems.CURSE_CRYSTAL_CHARM.get());
        // The seven colored fruits are gathered here so the fruit tag further down can take them
        // all with a single `addTag`.
        this.tag(DelicacyTags.Items.COLORED_ENIGMATIC_FRUITS).add(DelicacyItems.ENIGMATIC_FRUIT_RED.get(), DelicacyItems.ENIGMATIC_FRUIT_AQUA.get(), DelicacyItems.ENIGMATIC_FRUIT_VIOLET.get(), DelicacyItems.ENIGMATIC_FRUIT_MAGENTA.get(), DelicacyItems.ENIGMATIC_FRUIT_GREEN.get(), DelicacyItems.ENIGMATIC_FRUIT_BLACK.get(), DelicacyItems.ENIGMATIC_FRUIT_BLUE.get());

        // `copy` records that the astral-logs block tag should be mirrored into the item tag of
        // the same role. Its contents are resolved when the provider builds its output, so the
        // `addTag` use above does not depend on the order of these lines.
        this.copy(DelicacyTags.Blocks.ASTRAL_LOGS, DelicacyTags.Items.ASTRAL_LOGS);

        // The same four blades go into both the Farmer's Delight knives tag and the common knife
        // tag, so code checking either tag treats them as knives.
        this.tag(ModTags.Items.KNIVES).add(DelicacyItems.ETHERIUM_MACHETE.get(), DelicacyItems.CURSE_BLADE.get(), DelicacyItems.CURSE_CRYSTAL_KNIFE.get(), DelicacyItems.FORBIDDEN_KNIFE.get());
        // Pie and pastry-plate blocks are tagged as feasts through their item forms. The pie's
        // separate item is listed among meals.
        this.tag(ModTags.Items.FEASTS).add(DelicacyBlocks.DIVINE_FRUIT_PIE.asItem(), DelicacyBlocks.SPARKLING_PASTRY_PLATE.asItem());
        this.tag(ModTags.Items.MEALS).add(DelicacyItems.PASSION_FRIED_RICE.get(), DelicacyItems.ASTRAL_RICE.get(), DelicacyItems.STARLIGHT_SALAD.get(), DelicacyItems.ICHOROOT_SOUP.get(), DelicacyItems.DIVINE_FRUIT_PIE.get(), DelicacyItems.ABYSSAL_STEW.get());
        this.tag(ModTags.Items.DRINKS).add(DelicacyItems.ASTRAL_TEA.get(), DelicacyItems.GLISTENING_TEA.get());
        this.tag(ModTags.Items.PIES).add(DelicacyBlocks.STICKY_PIE.asItem());
        this.tag(ModTags.Items.SNACKS).add(DelicacyItems.RICE_CAKE_IN_ASTRAL_LEAF.get(), DelicacyItems.BLAZING_MEAT_ROLL.get());
        this.tag(ModTags.Items.SWEETS).add(DelicacyItems.SPARKLING_PASTRY.get(), DelicacyItems.CELESTIAL_CUSTARD.get(), DelicacyItems.MAGIC_POPSICLE.get(), DelicacyItems.WITHERING_CANDY.get());
        this.tag(ModTags.Items.CABINETS_WOODEN).add(DelicacyBlocks.ASTRAL_CABINET.asItem());

        this.tag(CommonTags.Items.TOOLS_KNIFE).add(DelicacyItems.ETHERIUM_MACHETE.get(), DelicacyItems.CURSE_BLADE.get(), DelicacyItems.CURSE_CRYSTAL_KNIFE.get(), DelicacyItems.FORBIDDEN_KNIFE.get());
        // The fruit tag gets the nested colored-fruits tag plus two single items, so it matches
        // nine entries in all.
        this.tag(Tags.Items.FOODS_FRUIT).addTag(DelicacyTags.Items.COLORED_ENIGMATIC_FRUITS).add(DelicacyItems.ENIGMATIC_FRUIT.get(), DelicacyItems.ASTRAL_FRUIT_SLICE.get());
        // Only the two pie blocks' item forms are marked as eaten after being placed.
        this.tag(Tags.Items.FOODS_EDIBLE_WHEN_PLACED).add(DelicacyBlocks.DIVINE_FRUIT_PIE.asItem(), DelicacyBlocks.STICKY_PIE.asItem());
        this.tag(Tags.Items.FOODS_COOKED_MEAT).add(DelicacyItems.ETHERIUM_STEAK.get());
        this.tag(Tags.Items.FOODS_SOUP).add(DelicacyItems.ICHOROOT_SOUP.get(), DelicacyItems.ABYSSAL_STEW.get());
        this.tag(Tags.Items.FOODS).add(DelicacyItems.ENIGMATIC_CREAM.asItem(), DelicacyItems.WITHERING_CANDY.get());
        this.tag(Tags.Items.SEEDS).add(DelicacyItems.ENIGMATIC_SEED.asItem());
        // The curse potion is tagged both as a potion bottle and as a magic drink.
        this.tag(Tags.Items.POTION_BOTTLE).add(DelicacyItems.CURSE_POTION.get());
        this.tag(Tags.Items.DRINKS_MAGIC).add(DelicacyItems.CURSE_POTION.get());
        this.tag(Tags.Items.DUSTS).add(DelicacyItems.GLISTENING_POWDER.get());

        // The Curios slot tags decide which curio slot accepts each item: two rings and seven
        // charms here.
        this.tag(CuriosTags.RING).add(DelicacyItems.PETAL_RING.get(), DelicacyItems.CURSE_CRYSTAL_RING.get());
        this.tag(CuriosTags.CHARM).add(DelicacyItems.HUNGRY_CHARM.get(), DelicacyItems.WEAPON_CHARM.get(), DelicacyItems.ASTRAL_CHARM.get(), DelicacyItems.GLISTENING_CHARM.get(), DelicacyItems.CURSE_CRYSTAL_CHARM.get(), DelicacyItems.FORBIDDEN_CHARM.get(), DelicacyItems.GLUTTONY_CHARM.get());
        // The fading scroll joins the Enigmatic scrolls tag.
        this.tag(EnigmaticTags.Items.SCROLLS).add(DelicacyItems.FADING_SCROLL.get());

        // The sticky pie's item goes into the Farmer's Delight compatibility tag for upright
        // placement on belts.
        this.tag(CompatibilityTags.CREATE_UPRIGHT_ON_BELT).add(DelicacyBlocks.STICKY_PIE.asItem());
    }
}
