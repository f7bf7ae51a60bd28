// Stand-in for Minecraft 1.20.1's RecipeSerializer: identifies a recipe kind.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonObject;
import net.minecraft.resources.ResourceLocation;

public interface RecipeSerializer<T extends Recipe<?>> {
    default T m_6729_(ResourceLocation id, JsonObject json) { throw new IllegalArgumentException("The stand-in serializer of " + id + " reads no JSON"); }
}
