// Stand-in for Minecraft 1.20.1's Recipe; matching/assembling take a plain Container (the program's erased bridges override them).
package net.minecraft.world.item.crafting;

import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public interface Recipe<C extends Container> {
    boolean m_5818_(Container container, Level level);
    ItemStack m_5874_(Container container, RegistryAccess access);
    boolean m_8004_(int width, int height);
    ItemStack m_8043_(RegistryAccess access);
    ResourceLocation m_6423_();
    RecipeSerializer<?> m_7707_();
    RecipeType<?> m_6671_();
    default NonNullList<ItemStack> m_7457_(Container container) {
        NonNullList<ItemStack> out = NonNullList.m_122780_(container.m_6643_(), ItemStack.f_41583_);
        for (int i = 0; i < out.size(); i++) { ItemStack s = container.m_8020_(i); if (s.hasCraftingRemainingItem()) out.set(i, s.getCraftingRemainingItem()); }
        return out;
    }
    default NonNullList<Ingredient> m_7527_() { return NonNullList.m_122779_(); }
}
