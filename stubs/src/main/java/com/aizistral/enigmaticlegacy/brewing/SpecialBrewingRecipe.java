// Stand-in for Enigmatic Legacy's SpecialBrewingRecipe: Forge brewing recipe of input + ingredient -> output.
package com.aizistral.enigmaticlegacy.brewing;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraftforge.common.brewing.IBrewingRecipe;

public class SpecialBrewingRecipe implements IBrewingRecipe {
    public final Ingredient input, ingredient;
    public final ItemStack output;
    public final ResourceLocation name;

    public SpecialBrewingRecipe(Ingredient input, Ingredient ingredient, ItemStack output, ResourceLocation name) {
        this.input = input;
        this.ingredient = ingredient;
        this.output = output;
        this.name = name;
    }

    @Override public boolean isInput(ItemStack stack) { return input.test(stack); }
    @Override public boolean isIngredient(ItemStack stack) { return ingredient.test(stack); }

    @Override
    public ItemStack getOutput(ItemStack in, ItemStack ing) {
        return isInput(in) && isIngredient(ing) ? output.m_41777_() : ItemStack.f_41583_;
    }
}
