// Stand-in for Minecraft 1.20.1's ShapedRecipe: a width x height ingredient pattern (mirroring allowed).
package net.minecraft.world.item.crafting;

import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ShapedRecipe implements CraftingRecipe {
    /**
     * Reads no JSON, unlike Minecraft's shaped serializer, which parses the pattern and key.
     */
    private static final RecipeSerializer<ShapedRecipe> SERIALIZER = new RecipeSerializer<>() {};
    private final ResourceLocation id; private final CraftingBookCategory category;
    private final int width, height; private final NonNullList<Ingredient> ingredients; private final ItemStack result;
    /**
     * The group argument is dropped, unlike Minecraft, which keeps it for getGroup.
     */
    public ShapedRecipe(ResourceLocation id, String group, CraftingBookCategory category, int width, int height, NonNullList<Ingredient> ingredients, ItemStack result) {
        this.id = id; this.category = category; this.width = width; this.height = height; this.ingredients = ingredients; this.result = result;
    }
    public ResourceLocation m_6423_() { return id; }
    public CraftingBookCategory m_245232_() { return category; }
    public RecipeSerializer<?> m_7707_() { return SERIALIZER; }
    public NonNullList<Ingredient> m_7527_() { return ingredients; }
    public ItemStack m_8043_(RegistryAccess access) { return result; }
    public ItemStack m_5874_(Container c, RegistryAccess access) { return result.m_41777_(); }
    public boolean m_8004_(int w, int h) { return w >= width && h >= height; }
    public boolean m_5818_(Container container, Level level) {
        if (!(container instanceof CraftingContainer c)) return false;
        for (int x = 0; x <= c.m_39347_() - width; x++) for (int y = 0; y <= c.m_39346_() - height; y++)
            if (fits(c, x, y, true) || fits(c, x, y, false)) return true;
        return false;
    }
    private boolean fits(CraftingContainer c, int ox, int oy, boolean mirror) {
        for (int x = 0; x < c.m_39347_(); x++) for (int y = 0; y < c.m_39346_(); y++) {
            int px = x - ox, py = y - oy; Ingredient ing = Ingredient.f_43901_;
            if (px >= 0 && py >= 0 && px < width && py < height) ing = ingredients.get(mirror ? width - px - 1 + py * width : px + py * width);
            if (!ing.test(c.m_8020_(x + y * c.m_39347_()))) return false;
        }
        return true;
    }
}
