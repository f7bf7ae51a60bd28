// Stand-in for Farmer's Delight's ModRecipeTypes.
package vectorwing.farmersdelight.common.registry;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraftforge.registries.RegistryObject;
import vectorwing.farmersdelight.common.crafting.CookingPotRecipe;
import vectorwing.farmersdelight.common.crafting.CuttingBoardRecipe;

public class ModRecipeTypes {
    public static final RegistryObject<RecipeType<CookingPotRecipe>> COOKING = type("cooking");
    public static final RegistryObject<RecipeType<CuttingBoardRecipe>> CUTTING = type("cutting");

    /**
     * These types are never added to a registry, unlike those of Farmer's Delight.
     */
    private static <T extends Recipe<?>> RegistryObject<RecipeType<T>> type(String name) {
        ResourceLocation id = new ResourceLocation("farmersdelight", name);
        return RegistryObject.of(id, () -> RecipeType.simple(id));
    }
}
