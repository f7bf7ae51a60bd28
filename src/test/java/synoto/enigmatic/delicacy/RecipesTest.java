/*
 * Exercises the mod's crafting recipes, JEI plugin, Patchouli processors and compat handlers
 * against recipes reached through a ServerLevel. grid builds a crafting container and crafts asks
 * only whether some recipe matches it. Other helpers make an enchanted stack, a stack tagged with
 * a float AssignedColor, and the amulet pattern. Tests either look a recipe up by matching or by
 * id and check its result and leftovers, or they add Farmer's Delight recipes by hand and pass
 * their ids to the processors. The host is started once for the class, so all tests share its
 * registries.
 */
package synoto.enigmatic.delicacy;

import static org.junit.jupiter.api.Assertions.*;

import synoto.enigmatic.delicacy.client.screens.EtheriumStoveScreen;
import synoto.enigmatic.delicacy.contents.crafting.EnchantmentDuplicatorRecipe;
import synoto.enigmatic.delicacy.contents.crafting.EnigmaticAmuletRecipe;
import synoto.enigmatic.delicacy.contents.guis.EtheriumStoveMenu;
import synoto.enigmatic.delicacy.handlers.CookingRecipeProcessor;
import synoto.enigmatic.delicacy.handlers.CuttingRecipeProcessor;
import synoto.enigmatic.delicacy.handlers.DelicacyJEIPlugin;
import synoto.enigmatic.delicacy.registries.*;

import com.aizistral.enigmaticlegacy.helpers.ItemNBTHelper;
import com.aizistral.enigmaticlegacy.registries.EnigmaticItems;

import dev.ghen.thirst.foundation.common.event.RegisterThirstValueEvent;

import java.util.List;
import java.util.Map;

import mezz.jei.api.constants.RecipeTypes;
import mezz.jei.standin.JeiRuntime;

import net.minecraft.core.NonNullList;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.inventory.TransientCraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraftforge.fml.standin.StandInHost;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import squeek.appleskin.api.event.FoodValuesEvent;

import vazkii.patchouli.api.IVariable;
import vectorwing.farmersdelight.common.crafting.CookingPotRecipe;
import vectorwing.farmersdelight.common.crafting.CuttingBoardRecipe;
import vectorwing.farmersdelight.common.crafting.ingredient.ChanceResult;

/** Jobs F1-F4: data recipes in the crafting grid, the JEI plugin, the Patchouli processors, the mod compat. */
class RecipesTest {
    @BeforeAll
    static void start() {
        // Every test below reads registries, recipes and compat registrations filled by this one
        // start.
        StandInHost.start();
    }

    /**
     * Slot i receives stacks[i], so the array fills the grid row by row; null entries and slots
     * past the array stay empty. For example, grid(3, 3, a, null, null, null, b) puts a at the top
     * left and b in the centre, slot 4. The container is built with no menu.
     */
    private static TransientCraftingContainer grid(int width, int height, ItemStack... stacks) {
        TransientCraftingContainer grid = new TransientCraftingContainer(null, width, height);
        for (int i = 0; i < stacks.length; i++) if (stacks[i] != null) grid.m_6836_(i, stacks[i]);
        return grid;
    }

    private static boolean crafts(ServerLevel level, TransientCraftingContainer grid) {
        // Only whether some recipe matches is returned, not which recipe it is.
        return level.m_7465_().m_44015_(RecipeType.f_44107_, grid, level).isPresent();
    }

    /**
     * A stack carrying one enchantment at level 3, the exact pair the duplicator test expects to
     * see copied.
     */
    private static ItemStack enchanted() {
        ItemStack sword = new ItemStack(Items.f_42616_);
        sword.m_41663_(Enchantments.f_44962_, 3);
        return sword;
    }

    private static ItemStack colored(net.minecraft.world.item.Item item, float color) {
        ItemStack stack = new ItemStack(item);
        // The colour sits under the AssignedColor key; a stack without it counts as uncoloured in
        // the amulet and subtype tests.
        ItemNBTHelper.setFloat(stack, "AssignedColor", color);
        return stack;
    }

    /** The amulet grid row by row, the fruit (slot 7) given. */
    private static ItemStack[] amuletGrid(ItemStack fruit) {
        // Slot i takes item i of the recipe's item list for every slot except the centre, which
        // stays null. The list therefore needs at least nine entries, and its index 4 is unused.
        // Slot 7 is then overwritten by the given fruit.
        ItemStack[] stacks = new ItemStack[9];
        for (int i = 0; i < 9; i++) if (i != 4) stacks[i] = new ItemStack(EnigmaticAmuletRecipe.getItemList().get(i));
        stacks[7] = fruit;
        return stacks;
    }

    @Test
    void duplicatorRecipeFromDataCopiesEnchantmentsToABookAndHandsTheSourceBack() {
        ServerLevel level = new ServerLevel();
        ItemStack sword = enchanted();
        // The duplicator goes in slot 0 and the enchanted stack in the centre, slot 4, with empty
        // slots between.
        TransientCraftingContainer grid = grid(3, 3, new ItemStack(EnigmaticDelightItems.ENCHANTMENT_DUPLICATOR), null, null, null, sword);

        // orElseThrow fails the test outright when no recipe matches the grid.
        Recipe<?> recipe = level.m_7465_().m_44015_(RecipeType.f_44107_, grid, level).orElseThrow();
        assertInstanceOf(EnchantmentDuplicatorRecipe.class, recipe);
        assertEquals(EnigmaticDelicacy.location("enchantment_duplicating"), recipe.m_6423_());
        assertEquals(CraftingBookCategory.MISC, ((CraftingRecipe) recipe).m_245232_());

        ItemStack book = recipe.m_5874_(grid, level.m_9598_());
        assertTrue(book.m_150930_(Items.f_42690_));
        // The result must hold exactly the source's enchantments, here one at level 3.
        assertEquals(Map.of(Enchantments.f_44962_, 3), EnchantmentHelper.m_44831_(book));
        // Leftovers are indexed like the grid. Slot 0, the duplicator, comes back empty. Slot 4
        // holds a different stack object of the same item that is still enchanted.
        NonNullList<ItemStack> remaining = recipe.m_7457_(grid);
        assertTrue(remaining.get(0).m_41619_(), "the duplicator is used up");
        assertNotSame(sword, remaining.get(4));
        assertTrue(remaining.get(4).m_150930_(Items.f_42616_) && remaining.get(4).m_41793_(), "the source comes back");
    }

    @Test
    void duplicatorGridsThatMustNotCraft() {
        ServerLevel level = new ServerLevel();
        ItemStack duplicator = new ItemStack(EnigmaticDelightItems.ENCHANTMENT_DUPLICATOR);
        // Each grid differs from the working one in a single way, and none of them may match.
        assertFalse(crafts(level, grid(3, 3, duplicator, new ItemStack(Items.f_42616_))), "source without enchantments");
        assertFalse(crafts(level, grid(3, 3, duplicator, enchanted(), enchanted())), "two sources");
        assertFalse(crafts(level, grid(3, 3, duplicator)), "duplicator alone");
        TransientCraftingContainer two = grid(3, 3, duplicator, duplicator.m_41777_(), enchanted());
        assertFalse(crafts(level, two), "two duplicators");
        // The recipe is fetched by id rather than by matching, so its own methods can be called on
        // the grid that matching rejected.
        EnchantmentDuplicatorRecipe recipe = (EnchantmentDuplicatorRecipe) level.m_7465_()
                .m_44043_(EnigmaticDelicacy.location("enchantment_duplicating")).orElseThrow();
        // On a grid that does not match, assembly gives an empty stack and every leftover is
        // empty; neither call throws.
        assertTrue(recipe.m_5874_(two, level.m_9598_()).m_41619_());
        assertTrue(recipe.m_7457_(two).stream().allMatch(ItemStack::m_41619_), "nothing is handed back");
        assertFalse(recipe.m_8004_(1, 1));
    }

    @Test
    void amuletRecipeFromDataGivesAnAmuletColouredByTheFruit() {
        ServerLevel level = new ServerLevel();
        // A fruit coloured 0.3 sits in slot 7 of the otherwise complete pattern.
        TransientCraftingContainer grid = grid(3, 3, amuletGrid(colored(EnigmaticDelightItems.ENIGMATIC_FRUIT, 0.3F)));

        Recipe<?> recipe = level.m_7465_().m_44015_(RecipeType.f_44107_, grid, level).orElseThrow();
        assertEquals(EnigmaticDelicacy.location("enigmatic_amulet_crafting"), recipe.m_6423_());
        ItemStack amulet = recipe.m_5874_(grid, level.m_9598_());
        assertTrue(amulet.m_150930_(EnigmaticItems.ENIGMATIC_AMULET));
        // The amulet carries the fruit's float unchanged, 0.3F exactly.
        assertEquals(0.3F, amulet.m_41783_().m_128457_("AssignedColor"));
        // Unlike the duplicator, this recipe hands nothing back.
        assertTrue(recipe.m_7457_(grid).stream().allMatch(ItemStack::m_41619_), "every ingredient is used up");
    }

    @Test
    void amuletGridsThatMustNotCraft() {
        ServerLevel level = new ServerLevel();
        EnigmaticAmuletRecipe recipe = (EnigmaticAmuletRecipe) level.m_7465_()
                .m_44043_(EnigmaticDelicacy.location("enigmatic_amulet_crafting")).orElseThrow();
        TransientCraftingContainer plainFruit = grid(3, 3, amuletGrid(new ItemStack(EnigmaticDelightItems.ENIGMATIC_FRUIT)));
        assertFalse(crafts(level, plainFruit), "uncoloured fruit");
        // Assembly on the unmatched grid returns an empty stack rather than an uncoloured amulet.
        assertTrue(recipe.m_5874_(plainFruit, level.m_9598_()).m_41619_());

        // Each grid below breaks one rule of the pattern: the centre is filled, slot 1 holds
        // another item, or the grid is 2×2.
        ItemStack[] centre = amuletGrid(colored(EnigmaticDelightItems.ENIGMATIC_FRUIT, 0.3F));
        centre[4] = new ItemStack(Items.f_42417_);
        assertFalse(crafts(level, grid(3, 3, centre)), "centre filled");

        ItemStack[] swapped = amuletGrid(colored(EnigmaticDelightItems.ENIGMATIC_FRUIT, 0.3F));
        swapped[1] = new ItemStack(Items.f_42417_);
        assertFalse(crafts(level, grid(3, 3, swapped)), "heart missing");
        // Only the pattern's first stack, slot 0, is passed, so the 2×2 grid holds a single item.
        assertFalse(crafts(level, grid(2, 2, amuletGrid(colored(EnigmaticDelightItems.ENIGMATIC_FRUIT, 0.3F))[0])), "small grid");
    }

    @Test
    void jeiPluginRegistersAnvilAndAmuletRecipesTheStoveCatalystAndSubtypes() {
        JeiRuntime jei = JeiRuntime.load();
        // The mod's plugin must be among the plugins JEI loaded.
        assertTrue(jei.plugins.stream().anyMatch(DelicacyJEIPlugin.class::isInstance));

        List<JeiRuntime.AnvilRecipe> anvil = jei.getRecipes(RecipeTypes.ANVIL).stream().map(JeiRuntime.AnvilRecipe.class::cast).toList();
        // Exactly two anvil recipes, checked in order. The first turns the curse blade plus a
        // cursed soul fragment into the knife, and the second gives the pendant.
        assertEquals(2, anvil.size());
        assertTrue(anvil.get(0).getLeftInputs().get(0).m_150930_(EnigmaticDelightItems.CURSE_BLADE));
        assertTrue(anvil.get(0).getRightInputs().get(0).m_150930_(EnigmaticDelightItems.CURSED_SOUL_FRAGMENT));
        assertTrue(anvil.get(0).getOutputs().get(0).m_150930_(EnigmaticDelightItems.CURSE_CRYSTAL_KNIFE));
        assertTrue(anvil.get(1).getOutputs().get(0).m_150930_(EnigmaticDelightItems.CURSE_CRYSTAL_PENDANT));

        // One shaped amulet recipe per colour; each shows a grid the data recipe crafts into the same amulet.
        List<CraftingRecipe> crafting = jei.getRecipes(RecipeTypes.CRAFTING);
        // The count equals the number of COLOR_NAMES entries, so it holds only while no other
        // crafting recipe reaches JEI; adding a colour adds a recipe.
        assertEquals(EnigmaticAmuletRecipe.COLOR_NAMES.size(), crafting.size());
        ServerLevel level = new ServerLevel();
        for (CraftingRecipe shown : crafting) {
            // The colour stored on the shown output looks up its name in COLOR_NAMES, and that
            // name is appended to enigmatic_amulet to form the expected id.
            float color = shown.m_8043_(null).m_41783_().m_128457_("AssignedColor");
            assertEquals(EnigmaticDelicacy.location("enigmatic_amulet" + EnigmaticAmuletRecipe.COLOR_NAMES.get(color)), shown.m_6423_());
            ItemStack[] stacks = new ItemStack[9];
            // Each slot takes a copy of its ingredient's first option, and an ingredient with no
            // options leaves the slot empty, so the grid is built from what JEI shows.
            for (int i = 0; i < 9; i++) {
                ItemStack[] options = shown.m_7527_().get(i).m_43908_();
                stacks[i] = options.length == 0 ? null : options[0].m_41777_();
            }
            TransientCraftingContainer grid = grid(3, 3, stacks);
            // The grid must match the shown recipe itself before the data recipe is looked up for
            // it.
            assertTrue(shown.m_5818_(grid, level));
            Recipe<?> data = level.m_7465_().m_44015_(RecipeType.f_44107_, grid, level).orElseThrow();
            assertTrue(ItemStack.m_150942_(shown.m_8043_(null), data.m_5874_(grid, level.m_9598_())));
        }

        // The stove item must be among the smelting catalysts. The click area and transfer records
        // are compared by equality, so a change to any of their numbers fails.
        assertTrue(jei.catalysts.get(RecipeTypes.SMELTING).stream().anyMatch(s -> s.m_150930_(EnigmaticDelightBlocks.ETHERIUM_STOVE.m_5456_())));
        assertTrue(jei.clickAreas.contains(new JeiRuntime.ClickArea(EtheriumStoveScreen.class, 79, 34, 24, 17, List.of(RecipeTypes.SMELTING))));
        assertTrue(jei.transfers.contains(new JeiRuntime.Transfer(EtheriumStoveMenu.class, EnigmaticDelightMenus.ETHERIUM_STOVE_MENU, RecipeTypes.SMELTING, 0, 1, 2, 36)));
        // The subtype string comes from the AssignedColor value and ends with a semicolon; a
        // different float gives a different name.
        assertEquals("violet;", jei.subtypeOf(colored(EnigmaticDelightItems.ENIGMATIC_FRUIT, 0.3F)));
        assertEquals("blue;", jei.subtypeOf(colored(EnigmaticItems.ENIGMATIC_AMULET, 0.7F)));
        // Uncoloured stacks are not split off.
        assertEquals("", jei.subtypeOf(new ItemStack(EnigmaticDelightItems.ENIGMATIC_FRUIT)));
    }

    @Test
    void cookingProcessorAnswersItsKeysFromTheCookingPotRecipe() {
        ServerLevel level = new ServerLevel();
        ResourceLocation id = EnigmaticDelicacy.location("cooking/test");
        // The recipe is added to the level directly, so the processor finds it by id just as it
        // would a recipe from data.
        level.m_7465_().add(new CookingPotRecipe(id, "", NonNullList.m_122783_(Ingredient.f_43901_,
                Ingredient.m_43929_(Items.f_42417_), Ingredient.m_43929_(Items.f_42587_)),
                new ItemStack(EnigmaticDelightItems.PASSION_FRIED_RICE), new ItemStack(Items.f_42399_), 1.0F, 200));
        CookingRecipeProcessor processor = new CookingRecipeProcessor();
        // The lookup answers only the recipe key. setup resolves the recipe from it, which is why
        // an unknown id fails in setup and why process runs after it.
        processor.setup(level, key -> key.equals("recipe") ? IVariable.wrap(id.toString()) : null);

        // Input keys unwrap to an ItemStack array holding one ingredient's stacks; the _count
        // suffix on input2 still yields that ingredient.
        assertTrue(((ItemStack[]) processor.process(level, "input1").unwrap())[0].m_150930_(Items.f_42417_));
        assertTrue(((ItemStack[]) processor.process(level, "input2_count").unwrap())[0].m_150930_(Items.f_42587_));
        // The output key unwraps to a single ItemStack rather than an array.
        assertTrue(((ItemStack) processor.process(level, "output").unwrap()).m_150930_(EnigmaticDelightItems.PASSION_FRIED_RICE));
        // Slots past the recipe's ingredients and keys it does not know give nothing.
        assertNull(processor.process(level, "input3"));
        assertNull(processor.process(level, "title"));
    }

    @Test
    void cuttingProcessorAnswersItsKeysFromTheCuttingBoardRecipe() {
        ServerLevel level = new ServerLevel();
        ResourceLocation id = EnigmaticDelicacy.location("cutting/test");
        // Two results: four slices at chance 1.0 and a leaf at 0.5. The processor numbers them
        // from 1 in its result keys.
        level.m_7465_().add(new CuttingBoardRecipe(id, "", Ingredient.m_43929_(EnigmaticItems.ASTRAL_FRUIT),
                Ingredient.m_43929_(EnigmaticDelightItems.ETHERIUM_MACHETE), NonNullList.m_122783_(null,
                new ChanceResult(new ItemStack(EnigmaticDelightItems.ASTRAL_FRUIT_SLICE, 4), 1.0F),
                new ChanceResult(new ItemStack(EnigmaticDelightItems.ASTRAL_LEAF), 0.5F)), ""));
        CuttingRecipeProcessor processor = new CuttingRecipeProcessor();
        // This lookup answers every key with the id, including keys other than recipe.
        processor.setup(level, key -> IVariable.wrap(id.toString()));

        assertTrue(((ItemStack[]) processor.process(level, "input").unwrap())[0].m_150930_(EnigmaticItems.ASTRAL_FRUIT));
        assertTrue(((ItemStack[]) processor.process(level, "tool").unwrap())[0].m_150930_(EnigmaticDelightItems.ETHERIUM_MACHETE));
        ItemStack first = (ItemStack) processor.process(level, "result1").unwrap();
        // The stack size comes through, so result1 keeps its count of 4.
        assertTrue(first.m_150930_(EnigmaticDelightItems.ASTRAL_FRUIT_SLICE) && first.m_41613_() == 4);
        assertTrue(((ItemStack) processor.process(level, "result2").unwrap()).m_150930_(EnigmaticDelightItems.ASTRAL_LEAF));
        assertNull(processor.process(level, "result3"));
        assertNull(processor.process(level, "heading"));
    }

    @Test
    void processorsRefuseUnknownIdsAndRecipesOfAnotherKind() {
        ServerLevel level = new ServerLevel();
        // An id missing from the level's recipes makes setup throw IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> new CookingRecipeProcessor()
                .setup(level, key -> IVariable.wrap("enigmaticdelicacy:missing")));
        // The duplicator recipe (from data) is no cutting board recipe.
        assertThrows(ClassCastException.class, () -> new CuttingRecipeProcessor()
                .setup(level, key -> IVariable.wrap("enigmaticdelicacy:enchantment_duplicating")));
    }

    @Test
    void appleSkinShowsTheCruetsExtraNutrition() {
        ServerPlayer player = new ServerPlayer(new ServerLevel());
        ItemStack rice = new ItemStack(EnigmaticDelightItems.PASSION_FRIED_RICE);
        // Without a cruet, the modified hunger equals the base value of 10.
        assertEquals(10, FoodValuesEvent.query(player, rice).modifiedFoodValues.hunger);
        player.m_150109_().m_36054_(new ItemStack(EnigmaticDelightBlocks.ASTRAL_CRUET.m_5456_()));
        FoodValuesEvent shown = FoodValuesEvent.query(player, rice);
        // Default extra nutrition is 50 %: 10 * 1.5.
        assertEquals(15, shown.modifiedFoodValues.hunger);
        assertEquals(0.8F, shown.modifiedFoodValues.saturationModifier);
        // The default values keep the base 10 while the modified values change.
        assertEquals(10, shown.defaultFoodValues.hunger);
    }

    @Test
    void thirstGetsTheDrinkAndFoodValues() {
        RegisterThirstValueEvent event = RegisterThirstValueEvent.post();
        assertArrayEquals(new int[]{6, 100}, event.drinks.get(EnigmaticItems.ICHOR_BOTTLE));
        assertArrayEquals(new int[]{7, 4}, event.drinks.get(EnigmaticDelightItems.ASTRAL_TEA));
        assertArrayEquals(new int[]{8, 16}, event.foods.get(EnigmaticDelightItems.CURSE_POTION));
        // The totals of 5 drinks and 11 foods cover every entry posted, so adding or removing one
        // changes them.
        assertEquals(5, event.drinks.size());
        assertEquals(11, event.foods.size());
    }

    @Test
    void passionFriedRiceGivesMyNethersDelightsPungencyWhenEaten() {
        ServerLevel level = new ServerLevel();
        ServerPlayer player = new ServerPlayer(level);
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(EnigmaticDelightItems.PASSION_FRIED_RICE));
        player.m_21120_(InteractionHand.MAIN_HAND).m_41682_(level, player, InteractionHand.MAIN_HAND);
        player.m_8095_();
        // The effect is looked up by id in the global registry, so it must be registered; if it is
        // missing, the test fails at assertNotNull rather than later.
        MobEffect pungent = ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation("mynethersdelight:b_pungent"));
        assertNotNull(pungent);
        MobEffectInstance effect = player.m_21124_(pungent);
        assertNotNull(effect);
        assertEquals(9600, effect.m_19557_());
    }
}
