/*
 * Plugs the mod into JEI: the @JeiPlugin class is picked up by JEI, which calls its register
 * methods. Those methods add the abyssal cooking category and list its recipes. They also mark the
 * stove and pan as catalysts, set clickable GUI areas and slot-transfer layouts, and add two anvil
 * recipes shown in JEI. Recipes are read from the client world's recipe manager through getLevel,
 * so recipe registration needs a loaded client level. The abyssal type used throughout comes from
 * DelicacyRecipeTypes.
 */
package synoto.enigmatic.delicacy.compat.jei;

import synoto.enigmatic.delicacy.EnigmaticDelicacy;
import synoto.enigmatic.delicacy.client.screen.EtheriumStoveScreen;
import synoto.enigmatic.delicacy.client.screen.VoraciousPanScreen;
import synoto.enigmatic.delicacy.compat.jei.category.AbyssalCookingCategory;
import synoto.enigmatic.delicacy.contents.crafting.AbyssalCookingRecipe;
import synoto.enigmatic.delicacy.contents.gui.EtheriumStoveMenu;
import synoto.enigmatic.delicacy.contents.gui.VoraciousPanMenu;
import synoto.enigmatic.delicacy.registries.DelicacyBlocks;
import synoto.enigmatic.delicacy.registries.DelicacyItems;
import synoto.enigmatic.delicacy.registries.DelicacyMenus;
import synoto.enigmatic.delicacy.registries.DelicacyRecipes;
import synoto.enigmatic.legacy.registries.EnigmaticItems;

import java.util.ArrayList;
import java.util.List;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.constants.RecipeTypes;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.api.recipe.vanilla.IJeiAnvilRecipe;
import mezz.jei.api.recipe.vanilla.IVanillaRecipeFactory;
import mezz.jei.api.registration.IGuiHandlerRegistration;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;
import mezz.jei.api.registration.IRecipeTransferRegistration;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

@JeiPlugin
public class JEIHandler implements IModPlugin {
    /**
     * Unique id that JEI uses to tell this plugin apart; getPluginUid returns it.
     */
    private static final ResourceLocation ID = EnigmaticDelicacy.location("jei_plugin");

    /**
     * Returns the client's current level, and throws NullPointerException instead of returning
     * null when no world is loaded.
     */
    public static Level getLevel() {
        if (Minecraft.getInstance().level != null) return Minecraft.getInstance().level;
        throw new NullPointerException("minecraft level must not be null.");
    }

    @Override
    public @NotNull ResourceLocation getPluginUid() {
        return ID;
    }

    @Override
    public void registerRecipeCatalysts(@NotNull IRecipeCatalystRegistration registration) {
        // The etherium stove is shown as a catalyst for both vanilla smelting and campfire
        // cooking, while the pan below is one only for the mod's abyssal cooking.
        registration.addRecipeCatalyst(DelicacyBlocks.ETHERIUM_STOVE, RecipeTypes.SMELTING);
        registration.addRecipeCatalyst(DelicacyBlocks.ETHERIUM_STOVE, RecipeTypes.CAMPFIRE_COOKING);

        registration.addRecipeCatalyst(DelicacyItems.VORACIOUS_PAN, DelicacyRecipeTypes.ABYSSAL_COOKING_TYPE);
    }

    @Override
    public void registerGuiHandlers(@NotNull IGuiHandlerRegistration registration) {
        // Arguments are x, y, width and height in GUI pixels. Clicking the stove area spanning x
        // 79 to 103 and y 34 to 51 opens smelting recipes, and the pan's 40 by 12 area opens
        // abyssal cooking.
        registration.addRecipeClickArea(EtheriumStoveScreen.class, 79, 34, 24, 17, RecipeTypes.SMELTING);
        registration.addRecipeClickArea(VoraciousPanScreen.class, 68, 42, 40, 12,
                DelicacyRecipeTypes.ABYSSAL_COOKING_TYPE);
    }

    @Override
    public void registerRecipeTransferHandlers(@NotNull IRecipeTransferRegistration registration) {
        // After the type come the first recipe slot, the recipe slot count, the first inventory
        // slot and the inventory slot count. The stove fills slot 0 only and pulls from the 36
        // slots starting at 2; the pan fills slot 1 and pulls from the 36 starting at 3.
        registration.addRecipeTransferHandler(EtheriumStoveMenu.class, DelicacyMenus.ETHERIUM_STOVE_MENU.get(),
                RecipeTypes.SMELTING, 0, 1, 2, 36);
        registration.addRecipeTransferHandler(VoraciousPanMenu.class, DelicacyMenus.VORACIOUS_PAN_MENU.get(),
                DelicacyRecipeTypes.ABYSSAL_COOKING_TYPE, 1, 1, 3, 36);
    }

    @Override
    public void registerCategories(@NotNull IRecipeCategoryRegistration registration) {
        // The gui helper is passed to the category so it can build its icon.
        IGuiHelper guiHelper = registration
                .getJeiHelpers()
                .getGuiHelper();

        registration
                .addRecipeCategories(new AbyssalCookingCategory(guiHelper));
    }

    @Override
    public void registerRecipes(@NotNull IRecipeRegistration registration) {
        // Throws through getLevel if no client level exists.
        RecipeManager manager = getLevel().getRecipeManager();

        // Lists every abyssal cooking recipe currently loaded; an empty list simply adds nothing.
        List<RecipeHolder<AbyssalCookingRecipe>> holders = manager
                .getAllRecipesFor(DelicacyRecipes.ABYSSAL_COOKING_TYPE.get());
        registration.addRecipes(DelicacyRecipeTypes.ABYSSAL_COOKING_TYPE, holders);

        // addCustomRecipe fills this list, and the list is registered in one batch under JEI's
        // vanilla anvil type.
        List<IJeiAnvilRecipe> recipes = new ArrayList<>();
        addCustomRecipe(recipes, registration.getVanillaRecipeFactory());
        registration.addRecipes(RecipeTypes.ANVIL, recipes);
    }

    /**
     * Each entry is a left item, the right-hand ingredients, the output and an id under the mod
     * namespace. A curse blade plus a cursed soul fragment gives the curse crystal knife, and the
     * unwitnessed amulet plus a fragment gives the curse crystal pendant.
     */
    private void addCustomRecipe(List<IJeiAnvilRecipe> list, IVanillaRecipeFactory factory) {
        list.add(factory.createAnvilRecipe(DelicacyItems.CURSE_BLADE.toStack(),
                List.of(DelicacyItems.CURSED_SOUL_FRAGMENT.toStack()),
                List.of(DelicacyItems.CURSE_CRYSTAL_KNIFE.toStack()),
                EnigmaticDelicacy.location("curse_crystal_knife")));
        list.add(factory.createAnvilRecipe(EnigmaticItems.UNWITNESSED_AMULET.toStack(),
                List.of(DelicacyItems.CURSED_SOUL_FRAGMENT.toStack()),
                List.of(DelicacyItems.CURSE_CRYSTAL_PENDANT.toStack()),
                EnigmaticDelicacy.location("curse_crystal_pendant")));
    }
}
