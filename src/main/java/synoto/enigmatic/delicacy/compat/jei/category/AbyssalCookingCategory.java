/*
 * Defines how JEI shows one abyssal cooking recipe: a 108 by 42 panel with a background sprite,
 * one input slot and one output slot, the voracious pan as its icon, and a fuel-cost tooltip over
 * the middle of the panel. JEI lays out the slots through setRecipe, then calls draw and
 * getTooltip with mouse coordinates relative to this panel.
 */
package synoto.enigmatic.delicacy.compat.jei.category;

import synoto.enigmatic.delicacy.EnigmaticDelicacy;
import synoto.enigmatic.delicacy.compat.jei.DelicacyRecipeTypes;
import synoto.enigmatic.delicacy.contents.crafting.AbyssalCookingRecipe;
import synoto.enigmatic.delicacy.registries.DelicacyItems;

import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.builder.ITooltipBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeHolder;

import org.jetbrains.annotations.Nullable;

public class AbyssalCookingCategory implements IRecipeCategory<RecipeHolder<AbyssalCookingRecipe>> {
    /**
     * Sprite id that draw paints as the whole panel background.
     */
    private static final ResourceLocation SPRITE = EnigmaticDelicacy.location("jei/abyssal_cooking_gui");
    /**
     * Built once from the voracious pan item in the constructor and returned by getIcon.
     */
    private final IDrawable icon;

    public AbyssalCookingCategory(IGuiHelper guiHelper) {
        this.icon = guiHelper
                .createDrawableItemLike(DelicacyItems.VORACIOUS_PAN);
    }

    @Override
    public int getWidth() {
        return 108;
    }

    @Override
    public int getHeight() {
        return 42;
    }

    @Override
    public void draw(RecipeHolder<AbyssalCookingRecipe> recipe, IRecipeSlotsView recipeSlotsView, GuiGraphics guiGraphics, double mouseX, double mouseY) {
        // Stretches the sprite over the full width and height, so changing getWidth or getHeight
        // resizes the background too.
        guiGraphics.blitSprite(SPRITE, 0, 0, this.getWidth(), this.getHeight());
    }

    @Override
    public void getTooltip(ITooltipBuilder tooltip, RecipeHolder<AbyssalCookingRecipe> recipe, IRecipeSlotsView recipeSlotsView, double mouseX, double mouseY) {
        // Bounds are inclusive, a 42 by 12 region from x 33 to 74 and y 15 to 26. For a fuel value
        // of 4, the line shows the translated cost text with 4 inserted in gold.
        if (mouseX >= 33 && mouseY >= 15 && mouseX <= 74 && mouseY <= 26) {
            Component fuel = Component.literal(String
                            .valueOf(recipe.value().getFuel()))
                    .withStyle(ChatFormatting.GOLD);
            tooltip.add(Component.translatable("gui.enigmaticdelicacy.jei.abyssal_cooking.cost", fuel)
                    .withStyle(ChatFormatting.LIGHT_PURPLE));
        }
    }

    @Override
    public RecipeType<RecipeHolder<AbyssalCookingRecipe>> getRecipeType() {
        return DelicacyRecipeTypes.ABYSSAL_COOKING_TYPE;
    }

    @Override
    public Component getTitle() {
        return Component.translatable("gui.enigmaticdelicacy.jei.abyssal_cooking");
    }

    @Override
    public @Nullable IDrawable getIcon() {
        return this.icon;
    }

    @Override
    public void setRecipe(IRecipeLayoutBuilder builder, RecipeHolder<AbyssalCookingRecipe> recipe, IFocusGroup focuses) {
        // The input slot at (13, 13) shows the stacks that match the recipe's input ingredient,
        // and the output sits at (79, 13) in the same row.
        builder.addInputSlot(13, 13)
                .addIngredients(recipe.value().getInput())
                .setStandardSlotBackground();

        // The result is asked for without registry access, with null passed in.
        ItemStack output = recipe.value().getResultItem(null);
        builder.addOutputSlot(79, 13)
                .addItemStack(output)
                .setStandardSlotBackground();
    }
}
