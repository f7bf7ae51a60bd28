// Stand-in for Farmer's Delight's CookingPotRecipe: shapeless match of up to 6 ingredients, output, container, xp, cook time.
package vectorwing.farmersdelight.common.crafting;

import java.util.ArrayList;
import java.util.List;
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
import vectorwing.farmersdelight.common.registry.ModRecipeTypes;

/**
 * Matches shapelessly as the Farmer's Delight recipe does, but drops group, experience and cook
 * time, keeps the container with no getter, and its serializer reads no JSON.
 */
public class CookingPotRecipe implements Recipe<Container> {
    public static final int INPUT_SLOTS = 6;
    public static final RecipeSerializer<CookingPotRecipe> SERIALIZER = new RecipeSerializer<>() {};
    private final ResourceLocation id;
    private final NonNullList<Ingredient> inputItems;
    private final ItemStack output, container;

    public CookingPotRecipe(ResourceLocation id, String group, NonNullList<Ingredient> inputItems, ItemStack output, ItemStack container, float experience, int cookTime) {
        this.id = id; this.inputItems = inputItems; this.output = output;
        this.container = container;
    }

    public ResourceLocation m_6423_() { return id; }
    public NonNullList<Ingredient> m_7527_() { return inputItems; }
    public ItemStack m_8043_(RegistryAccess access) { return output; }
    public ItemStack m_5874_(Container inv, RegistryAccess access) { return output.m_41777_(); }
    public boolean m_8004_(int width, int height) { return width * height >= inputItems.size(); }
    public RecipeSerializer<?> m_7707_() { return SERIALIZER; }
    public RecipeType<?> m_6671_() { return ModRecipeTypes.COOKING.get(); }

    public boolean m_5818_(Container inv, Level level) {
        List<ItemStack> stacks = new ArrayList<>();
        for (int i = 0; i < Math.min(INPUT_SLOTS, inv.m_6643_()); i++) if (!inv.m_8020_(i).m_41619_()) stacks.add(inv.m_8020_(i));
        return stacks.size() == inputItems.size() && match(stacks, new boolean[inputItems.size()], 0);
    }

    private boolean match(List<ItemStack> stacks, boolean[] used, int i) {
        if (i == stacks.size()) return true;
        for (int j = 0; j < used.length; j++)
            if (!used[j] && inputItems.get(j).test(stacks.get(i))) {
                used[j] = true;
                if (match(stacks, used, i + 1)) return true;
                used[j] = false;
            }
        return false;
    }
}
