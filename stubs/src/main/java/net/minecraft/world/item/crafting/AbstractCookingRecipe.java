// Stand-in for Minecraft 1.20.1's AbstractCookingRecipe: one ingredient in slot 0 cooks into a result.
package net.minecraft.world.item.crafting;

import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class AbstractCookingRecipe implements Recipe<Container> {
    protected final RecipeType<?> f_43727_; protected final ResourceLocation f_43728_;
    private final CookingBookCategory category;
    protected final Ingredient f_43730_; protected final ItemStack f_43731_; protected final float f_43732_; protected final int f_43733_;
    /**
     * The group argument is dropped here, unlike Minecraft, which keeps it for getGroup.
     */
    public AbstractCookingRecipe(RecipeType<?> type, ResourceLocation id, String group, CookingBookCategory category, Ingredient ingredient, ItemStack result, float experience, int cookingTime) {
        f_43727_ = type; f_43728_ = id; this.category = category; f_43730_ = ingredient; f_43731_ = result; f_43732_ = experience; f_43733_ = cookingTime;
    }
    public boolean m_5818_(Container c, Level level) { return f_43730_.test(c.m_8020_(0)); }
    public ItemStack m_5874_(Container c, RegistryAccess access) { return f_43731_.m_41777_(); }
    public boolean m_8004_(int w, int h) { return true; }
    public NonNullList<Ingredient> m_7527_() { NonNullList<Ingredient> l = NonNullList.m_122779_(); l.add(f_43730_); return l; }
    public float m_43750_() { return f_43732_; }
    public ItemStack m_8043_(RegistryAccess access) { return f_43731_; }
    public int m_43753_() { return f_43733_; }
    public ResourceLocation m_6423_() { return f_43728_; }
    public RecipeType<?> m_6671_() { return f_43727_; }
}
