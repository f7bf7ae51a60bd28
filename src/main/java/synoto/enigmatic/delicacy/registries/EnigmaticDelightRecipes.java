/*
 * Registers two recipe serializers under the enigmaticdelicacy namespace and exposes them through
 * @ObjectHolder fields keyed by the same ids.
 */
package synoto.enigmatic.delicacy.registries;

import synoto.enigmatic.addon.registries.AbstractRegistry;
import synoto.enigmatic.delicacy.contents.crafting.EnchantmentDuplicatorRecipe;
import synoto.enigmatic.delicacy.contents.crafting.EnigmaticAmuletRecipe;

import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ObjectHolder;

@SuppressWarnings("unused")
public class EnigmaticDelightRecipes extends AbstractRegistry<RecipeSerializer<?>> {

    @ObjectHolder(registryName = "recipe_serializer", value = "enigmaticdelicacy:enchantment_duplicating")
    public static final RecipeSerializer<EnchantmentDuplicatorRecipe> ENCHANTMENT_DUPLICATOR_RECIPE = null;
    @ObjectHolder(registryName = "recipe_serializer", value = "enigmaticdelicacy:enigmatic_amulet_crafting")
    public static final RecipeSerializer<EnigmaticAmuletRecipe> ENIGMATIC_AMULET_RECIPE = null;

    private static final EnigmaticDelightRecipes INSTANCE = new EnigmaticDelightRecipes();

    private EnigmaticDelightRecipes() {
        super(ForgeRegistries.RECIPE_SERIALIZERS, "enigmaticdelicacy");

        {
            // The suppliers return the static SERIALIZER instances each recipe class already holds
            // rather than building new ones, so the injected holder field and the recipe class's
            // constant end up as the same object. These ids are what recipe JSON files name as
            // their type.
            this.register("enchantment_duplicating", () -> EnchantmentDuplicatorRecipe.SERIALIZER);
            this.register("enigmatic_amulet_crafting", () -> EnigmaticAmuletRecipe.SERIALIZER);
        }
    }
}
