/*
 * Supplies a Patchouli page with a Farmer's Delight cutting board recipe: its input, the tool, and
 * up to four rollable results. setup resolves the recipe from the page's "recipe" variable once
 * and keeps these in fields, and process maps each template key onto them.
 */
package synoto.enigmatic.delicacy.handlers;

import net.minecraft.core.NonNullList;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;

import vazkii.patchouli.api.IComponentProcessor;
import vazkii.patchouli.api.IVariable;
import vazkii.patchouli.api.IVariableProvider;

import vectorwing.farmersdelight.common.crafting.CuttingBoardRecipe;
import vectorwing.farmersdelight.common.crafting.ingredient.ChanceResult;

public class CuttingRecipeProcessor implements IComponentProcessor {
    private Ingredient input;
    private Ingredient tool;
    private NonNullList<ChanceResult> results;

    @Override
    public void setup(Level level, IVariableProvider variables) {
        String recipeId = variables.get("recipe").asString();

        RecipeManager manager = level.m_7465_();
        // A missing id throws IllegalArgumentException, and a recipe of another type fails this
        // cast.
        CuttingBoardRecipe recipe = (CuttingBoardRecipe) manager.m_44043_(new ResourceLocation(recipeId))
                .orElseThrow(IllegalArgumentException::new);

        // Only the first ingredient is kept, and get(0) requires the recipe to have at least one.
        this.input = recipe.m_7527_().get(0);
        this.tool = recipe.getTool();
        this.results = recipe.getRollableResults();
    }

    @Override
    public IVariable process(Level level, String key) {
        // Keys are tested by prefix in this order. Each result key exposes only the ItemStack of
        // its ChanceResult.
        if (key.startsWith("input")) {
            return IVariable.from(this.input.m_43908_());
        } else if (key.startsWith("tool")) {
            return IVariable.from(this.tool.m_43908_());
        } else if (key.startsWith("result1")) {
            return this.getResult(0);
        } else if (key.startsWith("result2")) {
            return this.getResult(1);
        } else if (key.startsWith("result3")) {
            return this.getResult(2);
        } else if (key.startsWith("result4")) {
            return this.getResult(3);
        } else {
            return null;
        }
    }

    private IVariable getResult(int index) {
        // Result slots beyond the recipe's result count return null; for example, a recipe with
        // two results leaves result3 and result4 empty.
        return index < this.results.size() ? IVariable.from(this.results.get(index).getStack()) : null;
    }
}
