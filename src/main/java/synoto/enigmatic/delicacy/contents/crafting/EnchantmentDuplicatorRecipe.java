package synoto.enigmatic.delicacy.contents.crafting;

import synoto.enigmatic.delicacy.contents.items.EnchantmentDuplicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.CustomRecipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.SimpleCraftingRecipeSerializer;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;

public class EnchantmentDuplicatorRecipe extends CustomRecipe {
    public static final SimpleCraftingRecipeSerializer<EnchantmentDuplicatorRecipe> SERIALIZER = new SimpleCraftingRecipeSerializer<>(EnchantmentDuplicatorRecipe::new);

    public EnchantmentDuplicatorRecipe(ResourceLocation resourceLocation, CraftingBookCategory category) {
        super(resourceLocation, category);
    }

    public ItemStack assemble(CraftingContainer craftingContainer, RegistryAccess registryAccess) {
        List<ItemStack> stackList = new ArrayList<>();
        ItemStack duplicator = null;

        for (int i = 0; i < craftingContainer.m_6643_(); ++i) {
            ItemStack checkedStack = craftingContainer.m_8020_(i);
            if (checkedStack.m_41619_()) continue;

            if (checkedStack.m_41720_() instanceof EnchantmentDuplicator) {
                // A second duplicator anywhere voids the craft, even if the rest of the grid is
                // valid.
                if (duplicator != null) return ItemStack.f_41583_;
                duplicator = checkedStack.m_41777_();
            } else {
                stackList.add(checkedStack);
            }
        }

        // Example: a duplicator in slot 0 and one enchanted sword in slot 3 gives stackList
        // [sword], so a book is built from the sword. Adding any third stack makes the size 2 and
        // the result empty.
        if (duplicator != null && stackList.size() == 1 && canCopy(duplicator, stackList.get(0))) {
            return this.copy(stackList.get(0));
        } else return ItemStack.f_41583_;
    }

    public NonNullList<ItemStack> getRemainingItems(CraftingContainer inv) {
        NonNullList<ItemStack> remaining = NonNullList.m_122780_(inv.m_6643_(), ItemStack.f_41583_);
        // Each other stack is mapped to its slot index, so the copy can be written back into the
        // slot the source came from.
        Map<ItemStack, Integer> stackSlots = new HashMap<>();
        ItemStack duplicator = null;

        for (int i = 0; i < inv.m_6643_(); ++i) {
            ItemStack checkedItemStack = inv.m_8020_(i);
            if (checkedItemStack.m_41619_()) continue;

            if (checkedItemStack.m_41720_() instanceof EnchantmentDuplicator) {
                // This bails out with an all-empty list, so nothing is handed back when the grid
                // holds two duplicators.
                if (duplicator != null) return remaining;
                duplicator = checkedItemStack.m_41777_();
            } else {
                stackSlots.put(checkedItemStack, i);
            }
        }

        // The enchanted source item is handed back instead of being consumed
        if (duplicator != null && stackSlots.size() == 1) {
            ItemStack returned = stackSlots.keySet().iterator().next();
            // The duplicator's slot keeps its empty remainder and so is used up. Only the source
            // slot gets a non-empty entry: the one item the craft takes from it.
            if (canCopy(duplicator, returned)) remaining.set(stackSlots.get(returned), returned.m_255036_(1));
        }

        return remaining;
    }

    public boolean matches(CraftingContainer craftingContainer, Level level) {
        List<ItemStack> stackList = new ArrayList<>();
        ItemStack duplicator = null;

        for (int i = 0; i < craftingContainer.m_6643_(); ++i) {
            ItemStack checkedStack = craftingContainer.m_8020_(i);
            if (checkedStack.m_41619_()) continue;

            if (checkedStack.m_41720_() instanceof EnchantmentDuplicator) {
                if (duplicator != null) return false;
                duplicator = checkedStack.m_41777_();
            } else {
                stackList.add(checkedStack);
            }
        }

        return duplicator != null && stackList.size() == 1 && stackList.get(0).m_41793_()
                && canCopy(duplicator, stackList.get(0));
    }

    private ItemStack copy(ItemStack target) {
        // The enchantment map read from the target is written unchanged onto a fresh stack, so
        // levels carry over one to one. The target itself is never modified.
        Map<Enchantment, Integer> enchantments = EnchantmentHelper.m_44831_(target);
        ItemStack book = new ItemStack(Items.f_42690_);

        EnchantmentHelper.m_44865_(enchantments, book);
        return book;
    }

    /**
     * The result depends only on the target. The duplicator is used only in a null check on its
     * item, which throws if that item is null.
     */
    private boolean canCopy(ItemStack duplicator, ItemStack target) {
        Objects.requireNonNull(duplicator.m_41720_());
        return target.m_41793_();
    }

    @Override
    public boolean m_8004_(int width, int height) {
        // Two stacks are always needed, so a 1x1 grid is rejected and 2x2 or larger is accepted.
        return width * height >= 2;
    }

    @Override
    public RecipeSerializer<?> m_7707_() {
        return SERIALIZER;
    }

    public NonNullList<ItemStack> m_7457_(Container container) {
        return getRemainingItems((CraftingContainer) container);
    }

    public ItemStack m_5874_(Container container, RegistryAccess access) {
        return assemble((CraftingContainer) container, access);
    }

    public boolean m_5818_(Container container, Level level) {
        return matches((CraftingContainer) container, level);
    }
}
