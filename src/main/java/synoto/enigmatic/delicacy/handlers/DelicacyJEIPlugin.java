/*
 * Connects the mod to JEI, which calls each register method itself. The enigmatic amulet and fruit
 * get color-dependent subtypes. The etherium stove becomes a smelting catalyst, with a clickable
 * recipe area and item transfer. The plugin also adds two anvil recipes and one shaped amulet
 * recipe per color. Both the shaped recipes and the subtype keys are derived from
 * EnigmaticAmuletRecipe.COLOR_NAMES, so recipe ids and subtype names come from the same entries.
 */
package synoto.enigmatic.delicacy.handlers;

import synoto.enigmatic.delicacy.client.screens.EtheriumStoveScreen;
import synoto.enigmatic.delicacy.contents.crafting.EnigmaticAmuletRecipe;
import synoto.enigmatic.delicacy.contents.guis.EtheriumStoveMenu;
import synoto.enigmatic.delicacy.contents.items.EnigmaticFruit;
import synoto.enigmatic.delicacy.registries.EnigmaticDelightBlocks;
import synoto.enigmatic.delicacy.registries.EnigmaticDelightItems;
import synoto.enigmatic.delicacy.registries.EnigmaticDelightMenus;

import com.aizistral.enigmaticlegacy.helpers.ItemNBTHelper;
import com.aizistral.enigmaticlegacy.registries.EnigmaticItems;

import java.util.ArrayList;
import java.util.List;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.constants.RecipeTypes;
import mezz.jei.api.ingredients.subtypes.IIngredientSubtypeInterpreter;
import mezz.jei.api.ingredients.subtypes.UidContext;
import mezz.jei.api.recipe.vanilla.IJeiAnvilRecipe;
import mezz.jei.api.recipe.vanilla.IVanillaRecipeFactory;
import mezz.jei.api.registration.IGuiHandlerRegistration;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeRegistration;
import mezz.jei.api.registration.IRecipeTransferRegistration;
import mezz.jei.api.registration.ISubtypeRegistration;

import net.minecraft.core.NonNullList;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.ShapedRecipe;

import org.jetbrains.annotations.NotNull;

@JeiPlugin
public class DelicacyJEIPlugin implements IModPlugin {
    private static final ResourceLocation ID = new ResourceLocation("enigmaticdelicacy", "common_plugin");

    @Override
    public ResourceLocation getPluginUid() {
        return ID;
    }

    @Override
    public void registerItemSubtypes(ISubtypeRegistration registration) {
        // Both items share one interpreter, which keys stacks on the value from
        // EnigmaticFruit.getColor, so differently colored stacks become separate JEI entries.
        registration.registerSubtypeInterpreter(EnigmaticItems.ENIGMATIC_AMULET, SubtypeInterpreter.INSTANCE);
        registration.registerSubtypeInterpreter(EnigmaticDelightItems.ENIGMATIC_FRUIT, SubtypeInterpreter.INSTANCE);
    }

    @Override
    public void registerRecipeCatalysts(@NotNull IRecipeCatalystRegistration registration) {
        registration.addRecipeCatalyst(new ItemStack(EnigmaticDelightBlocks.ETHERIUM_STOVE), RecipeTypes.SMELTING);
    }

    @Override
    public void registerGuiHandlers(@NotNull IGuiHandlerRegistration registration) {
        // The 24x17 region at x 79, y 34 of the stove screen opens the smelting recipe list.
        registration.addRecipeClickArea(EtheriumStoveScreen.class, 79, 34, 24, 17, RecipeTypes.SMELTING);
    }

    @Override
    public void registerRecipeTransferHandlers(@NotNull IRecipeTransferRegistration registration) {
        // The transfer moves one recipe input into slot 0 and draws from the 36 inventory slots
        // starting at index 2, so slot 1 takes no part.
        registration.addRecipeTransferHandler(EtheriumStoveMenu.class, EnigmaticDelightMenus.ETHERIUM_STOVE_MENU,
                RecipeTypes.SMELTING, 0, 1, 2, 36);
    }

    @Override
    public void registerRecipes(@NotNull IRecipeRegistration registration) {
        IVanillaRecipeFactory vanillaRecipeFactory = registration.getVanillaRecipeFactory();

        List<IJeiAnvilRecipe> anvilRecipes = new ArrayList<>();
        // The curse blade combined with a cursed soul fragment gives the curse crystal knife. The
        // next entry pairs the amulet with a fragment to give the pendant.
        anvilRecipes.add(vanillaRecipeFactory.createAnvilRecipe(
                EnigmaticDelightItems.CURSE_BLADE.m_7968_(),
                List.of(EnigmaticDelightItems.CURSED_SOUL_FRAGMENT.m_7968_()),
                List.of(EnigmaticDelightItems.CURSE_CRYSTAL_KNIFE.m_7968_()),
                new ResourceLocation("enigmaticdelicacy", "anvil_crafting.curse_crystal_knife")
        ));
        anvilRecipes.add(vanillaRecipeFactory.createAnvilRecipe(
                EnigmaticItems.ENIGMATIC_AMULET.m_7968_(),
                List.of(EnigmaticDelightItems.CURSED_SOUL_FRAGMENT.m_7968_()),
                List.of(EnigmaticDelightItems.CURSE_CRYSTAL_PENDANT.m_7968_()),
                new ResourceLocation("enigmaticdelicacy", "anvil_crafting.curse_crystal_pendant")
        ));
        registration.addRecipes(RecipeTypes.ANVIL, anvilRecipes);
        // The amulet crafting recipes are built in code, one per key of
        // EnigmaticAmuletRecipe.COLOR_NAMES.
        registration.addRecipes(RecipeTypes.CRAFTING, this.getAmuletsRecipes());
    }

    private List<CraftingRecipe> getAmuletsRecipes() {
        List<CraftingRecipe> recipes = new ArrayList<>();
        for (float value : EnigmaticAmuletRecipe.COLOR_NAMES.keySet()) {
            // The id suffix is the map's value for this color, so two colors sharing a value would
            // produce the same recipe id.
            ResourceLocation location = new ResourceLocation("enigmaticdelicacy", "enigmatic_amulet" + EnigmaticAmuletRecipe.COLOR_NAMES.get(value));
            // The 3x3 grid starts fully empty, and index 4, the centre, is never filled.
            NonNullList<Ingredient> ingredients = NonNullList.m_122780_(9, Ingredient.f_43901_);
            ItemStack amulet = EnigmaticItems.ENIGMATIC_AMULET.m_7968_();
            for (int i = 0; i < 9; ++i) {
                if (i != 4) {
                    // getItemList must hold at least nine items, since indices up to 8 are read
                    // here.
                    ItemStack stack = EnigmaticAmuletRecipe.getItemList().get(i).m_7968_();
                    if (i == 7) {
                        // Index 7 carries the color: the ingredient stack and the output amulet
                        // receive the same AssignedColor float, so each recipe shows which
                        // ingredient yields which colored amulet.
                        ItemNBTHelper.setFloat(stack, "AssignedColor", value);
                        ItemNBTHelper.setFloat(amulet, "AssignedColor", value);
                    }
                    ingredients.set(i, Ingredient.m_43927_(stack));
                }
            }
            // The group name is the same for every generated recipe, and each recipe differs only
            // in its id, the index-7 ingredient and the output's color.
            recipes.add(new ShapedRecipe(location, "enigmatic_amulet", CraftingBookCategory.MISC, 3, 3, ingredients, amulet));
        }
        return recipes;
    }

    public static class SubtypeInterpreter implements IIngredientSubtypeInterpreter<ItemStack> {
        /**
         * The interpreter holds no state, so this single shared instance serves both
         * registrations, and the private constructor keeps it the only one.
         */
        public static final SubtypeInterpreter INSTANCE = new SubtypeInterpreter();

        private SubtypeInterpreter() {
        }

        @Override
        public String apply(@NotNull ItemStack stack, UidContext context) {
            if (stack.m_150930_(EnigmaticItems.ENIGMATIC_AMULET) || stack.m_150930_(EnigmaticDelightItems.ENIGMATIC_FRUIT)) {
                float color = EnigmaticFruit.getColor(stack);
                // A color of 0 returns the same key as a non-matching item, so these stacks are
                // not split by color.
                if (color == 0.0F) {
                    return "";
                }
                // The float is boxed for the lookup, so the color must equal a map key exactly.
                // The key is the map's entry for that color followed by a semicolon.
                return EnigmaticAmuletRecipe.COLOR_NAMES.get(color) + ";";
            }
            return "";
        }
    }
}
