/*
 * Builds an ENIGMATIC_AMULET from a full 3x3 grid that must match getItemList slot by slot, with
 * the centre slot empty and the slot 7 fruit giving a non-zero EnigmaticFruit.getColor. matches
 * and assemble repeat the same checks. assemble also keeps the fruit's color and stores it as the
 * float tag "AssignedColor" on the result, so an unlabelled amulet never comes out of a valid
 * grid.
 */
package synoto.enigmatic.delicacy.contents.crafting;

import synoto.enigmatic.delicacy.contents.items.EnigmaticFruit;
import synoto.enigmatic.delicacy.registries.EnigmaticDelightItems;

import com.aizistral.enigmaticlegacy.helpers.ItemNBTHelper;
import com.aizistral.enigmaticlegacy.registries.EnigmaticItems;

import java.util.List;
import java.util.Map;

import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.CustomRecipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.SimpleCraftingRecipeSerializer;
import net.minecraft.world.level.Level;

public class EnigmaticAmuletRecipe extends CustomRecipe {
    public static final SimpleCraftingRecipeSerializer<EnigmaticAmuletRecipe> SERIALIZER = new SimpleCraftingRecipeSerializer<>(EnigmaticAmuletRecipe::new);
    /**
     * Filled lazily by getItemList on first call and then reused. List.of makes it immutable.
     */
    private static List<Item> itemList = null;

    // Expected item for each slot of the 3x3 grid, row by row
    public static List<Item> getItemList() {
        if (itemList == null) itemList = List.of(
                Items.f_42417_, EnigmaticItems.EARTH_HEART, Items.f_42417_,
                Items.f_42587_, Items.f_41852_, Items.f_42587_,
                Items.f_42587_, EnigmaticDelightItems.ENIGMATIC_FRUIT, Items.f_42587_
        );
        return itemList;
    }

    /**
     * Keys are exact Float values from 0.1F to 0.7F, so a lookup only hits when the float is
     * bit-for-bit equal to one of these literals.
     */
    public static final Map<Float, String> COLOR_NAMES = Map.of(
            0.1F, "red", 0.2F, "aqua", 0.3F, "violet",
            0.4F, "magenta", 0.5F, "green", 0.6F, "black", 0.7F, "blue"
    );

    public EnigmaticAmuletRecipe(ResourceLocation resourceLocation, CraftingBookCategory category) {
        super(resourceLocation, category);
    }

    public boolean matches(CraftingContainer container, Level level) {
        // Grids without exactly 9 slots are rejected here, before getItemList is ever indexed.
        if (container.m_6643_() != 9) return false;
        boolean valid = true;

        for (int i = 0; i < container.m_6643_(); ++i) {
            ItemStack checkedStack = container.m_8020_(i);
            // An empty slot 4 still falls through to the m_150930_ comparison with list entry 4,
            // so both conditions apply there.
            if (i == 4 && !checkedStack.m_41619_()) valid = false;
            else if (!checkedStack.m_150930_(getItemList().get(i))) {
                valid = false;
            }
            // The loop never stops early: every slot is checked and any failure only clears valid.
            if (i == 7 && EnigmaticFruit.getColor(checkedStack) == 0.0F) {
                valid = false;
            }
        }

        return valid;
    }

    public ItemStack assemble(CraftingContainer container, RegistryAccess registryAccess) {
        boolean valid = true;
        // Stays 0 unless slot 7 is read, and 0 is also what makes valid false, so a returned amulet
        // always carries a non-zero color.
        float color = 0;

        for (int i = 0; i < container.m_6643_(); ++i) {
            ItemStack checkedStack = container.m_8020_(i);
            if (i == 4 && !checkedStack.m_41619_()) valid = false;
            else if (!checkedStack.m_150930_(getItemList().get(i))) {
                valid = false;
            }
            if (i == 7) {
                color = EnigmaticFruit.getColor(checkedStack);
                if (color == 0.0F) valid = false;
            }
        }

        // The amulet stack is created even when the grid fails and is then dropped in favour of
        // the empty stack.
        ItemStack amulet = EnigmaticItems.ENIGMATIC_AMULET.m_7968_();
        if (valid) ItemNBTHelper.setFloat(amulet, "AssignedColor", color);
        return valid ? amulet : ItemStack.f_41583_;
    }

    @Override
    public boolean m_8004_(int width, int height) {
        // Only the product is checked, so any dimensions multiplying to 9 pass, such as 3x3.
        return width * height == 9;
    }

    @Override
    public RecipeSerializer<?> m_7707_() {
        return SERIALIZER;
    }

    public ItemStack m_5874_(Container container, RegistryAccess access) {
        return assemble((CraftingContainer) container, access);
    }

    public boolean m_5818_(Container container, Level level) {
        return matches((CraftingContainer) container, level);
    }
}
