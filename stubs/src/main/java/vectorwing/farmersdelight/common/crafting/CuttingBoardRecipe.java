// Stand-in for Farmer's Delight's CuttingBoardRecipe: input + tool ingredients and chance results.
package vectorwing.farmersdelight.common.crafting;

import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import vectorwing.farmersdelight.common.crafting.ingredient.ChanceResult;
import vectorwing.farmersdelight.common.registry.ModRecipeTypes;

/**
 * Keeps group and sound event with no getters and cannot roll its results by chance, unlike the
 * Farmer's Delight recipe; its serializer also reads no JSON.
 */
public class CuttingBoardRecipe implements Recipe<Container> {
    public static final RecipeSerializer<CuttingBoardRecipe> SERIALIZER = new RecipeSerializer<>() {};
    private final ResourceLocation id;
    private final String group, soundEvent;
    private final Ingredient input, tool;
    private final NonNullList<ChanceResult> results;

    public CuttingBoardRecipe(ResourceLocation id, String group, Ingredient input, Ingredient tool, NonNullList<ChanceResult> results, String soundEvent) {
        this.id = id; this.group = group; this.input = input; this.tool = tool; this.results = results; this.soundEvent = soundEvent;
    }

    public ResourceLocation m_6423_() { return id; }
    public NonNullList<Ingredient> m_7527_() { return NonNullList.m_122783_(Ingredient.f_43901_, input); }
    public Ingredient getTool() { return tool; }
    public NonNullList<ChanceResult> getRollableResults() { return results; }

    public boolean m_5818_(Container inv, Level level) { return input.test(inv.m_8020_(0)); }
    public ItemStack m_8043_(RegistryAccess access) { return results.isEmpty() ? ItemStack.f_41583_ : results.get(0).getStack(); }
    public ItemStack m_5874_(Container inv, RegistryAccess access) { return m_8043_(access).m_41777_(); }
    public boolean m_8004_(int width, int height) { return width * height >= 1; }
    public RecipeSerializer<?> m_7707_() { return SERIALIZER; }
    public RecipeType<?> m_6671_() { return ModRecipeTypes.CUTTING.get(); }
}
