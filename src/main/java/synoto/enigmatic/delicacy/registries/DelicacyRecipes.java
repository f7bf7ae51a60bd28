/*
 * Registers the abyssal cooking recipe serializer and its recipe type, both at the path
 * "abyssal_cooking" in the "enigmaticdelicacy" namespace. Each lives in its own DeferredRegister,
 * so both registers must be attached to the mod event bus for either entry to exist.
 */
package synoto.enigmatic.delicacy.registries;

import synoto.enigmatic.delicacy.contents.crafting.AbyssalCookingRecipe;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class DelicacyRecipes {

    public static final DeferredRegister<RecipeSerializer<?>> RECIPE_SERIALIZERS = DeferredRegister.create(
            Registries.RECIPE_SERIALIZER, "enigmaticdelicacy"
    );

    /**
     * The constructor reference is the supplier, so a serializer is built only when the registry
     * is filled, not when this class loads.
     */
    public static final DeferredHolder<RecipeSerializer<?>, RecipeSerializer<AbyssalCookingRecipe>> ABYSSAL_COOKING = RECIPE_SERIALIZERS.register(
            "abyssal_cooking", AbyssalCookingRecipe.Serializer::new
    );

    public static final DeferredRegister<RecipeType<?>> RECIPE_TYPES = DeferredRegister.create(
            Registries.RECIPE_TYPE, "enigmaticdelicacy"
    );

    /**
     * RecipeType carries no id of its own, so this anonymous subclass overrides toString to print
     * the full namespaced id wherever the type is logged or formatted.
     */
    public static final DeferredHolder<RecipeType<?>, RecipeType<AbyssalCookingRecipe>> ABYSSAL_COOKING_TYPE = RECIPE_TYPES.register(
            "abyssal_cooking", () -> new RecipeType<>() {
                public String toString() {
                    return "enigmaticdelicacy:abyssal_cooking";
                }
            }
    );
}
