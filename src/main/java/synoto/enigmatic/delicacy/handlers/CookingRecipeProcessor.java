/*
 * Supplies a Patchouli page with the ingredients and result of a Farmer's Delight cooking pot
 * recipe. Patchouli calls setup first, which looks up the recipe named by the page's "recipe"
 * variable and stores its ingredients and output in fields. process then answers each template key
 * from those fields, so it relies on setup having run.
 */
package synoto.enigmatic.delicacy.handlers;

import net.minecraft.core.NonNullList;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;

import vazkii.patchouli.api.IComponentProcessor;
import vazkii.patchouli.api.IVariable;
import vazkii.patchouli.api.IVariableProvider;

import vectorwing.farmersdelight.common.crafting.CookingPotRecipe;

public class CookingRecipeProcessor implements IComponentProcessor {
    private NonNullList<Ingredient> ingredients;
    private ItemStack output;

    @Override
    public void setup(Level level, IVariableProvider variables) {
        String recipeId = variables.get("recipe").asString();

        RecipeManager manager = level.m_7465_();
        // An unknown id throws IllegalArgumentException, and a recipe of any other type fails the
        // cast, so the page must name a cooking pot recipe.
        CookingPotRecipe recipe = (CookingPotRecipe) manager.m_44043_(new ResourceLocation(recipeId))
                .orElseThrow(IllegalArgumentException::new);

        this.ingredients = recipe.m_7527_();
        this.output = recipe.m_8043_(null);
    }

    @Override
    public IVariable process(Level level, String key) {
        // Keys are matched by prefix, so "input1" and "input1_x" both read slot 0. Only six input
        // slots are exposed, and any unknown key yields null.
        if (key.startsWith("input1")) {
            return this.getIngredient(0);
        } else if (key.startsWith("input2")) {
            return this.getIngredient(1);
        } else if (key.startsWith("input3")) {
            return this.getIngredient(2);
        } else if (key.startsWith("input4")) {
            return this.getIngredient(3);
        } else if (key.startsWith("input5")) {
            return this.getIngredient(4);
        } else if (key.startsWith("input6")) {
            return this.getIngredient(5);
        } else if (key.startsWith("output")) {
            return IVariable.from(this.output);
        } else {
            return null;
        }
    }

    private IVariable getIngredient(int index) {
        // An index past the recipe's ingredient count returns null rather than throwing; for
        // example, a three-ingredient recipe gives null for input4 through input6.
        return index < this.ingredients.size() ? IVariable.from(this.ingredients.get(index).m_43908_()) : null;
    }
}
