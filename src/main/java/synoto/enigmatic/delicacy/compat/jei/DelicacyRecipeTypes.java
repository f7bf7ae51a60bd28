/*
 * Wraps the mod's registered abyssal cooking recipe type as a JEI recipe type, so the plugin and
 * the category share one key.
 */
package synoto.enigmatic.delicacy.compat.jei;

import synoto.enigmatic.delicacy.contents.crafting.AbyssalCookingRecipe;
import synoto.enigmatic.delicacy.registries.DelicacyRecipes;

import mezz.jei.api.recipe.RecipeType;

import net.minecraft.world.item.crafting.RecipeHolder;

public class DelicacyRecipeTypes {
    public static final RecipeType<RecipeHolder<AbyssalCookingRecipe>> ABYSSAL_COOKING_TYPE =
            RecipeType.createFromVanilla(DelicacyRecipes.ABYSSAL_COOKING_TYPE.get());
}
