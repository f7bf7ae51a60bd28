// Stand-in for Minecraft 1.20.1's RecipeSerializer: identifies a recipe kind (fromJson takes the parsed JSON object as a map).
package net.minecraft.world.item.crafting;

import java.util.Map;
import net.minecraft.resources.ResourceLocation;

public interface RecipeSerializer<T extends Recipe<?>> {
    default T m_6729_(ResourceLocation id, Map<String, Object> json) { throw new IllegalArgumentException("The stand-in serializer of " + id + " reads no JSON"); }
}
