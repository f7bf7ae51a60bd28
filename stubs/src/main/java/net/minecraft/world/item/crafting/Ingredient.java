// Stand-in for Minecraft 1.20.1's Ingredient: matches stacks by item or by item tag.
package net.minecraft.world.item.crafting;

import java.util.*;
import java.util.function.Predicate;
import javax.annotation.Nullable;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;

public class Ingredient implements Predicate<ItemStack> {
    public static final Ingredient f_43901_ = new Ingredient(List.of(), null);
    private final List<ItemStack> stacks; @Nullable private final TagKey<Item> tag;
    protected Ingredient(List<ItemStack> stacks, @Nullable TagKey<Item> tag) { this.stacks = stacks; this.tag = tag; }
    public static Ingredient m_43927_(ItemStack... s) { List<ItemStack> l = new ArrayList<>(); for (ItemStack x : s) if (!x.m_41619_()) l.add(x); return l.isEmpty() ? f_43901_ : new Ingredient(l, null); }
    public static Ingredient m_43929_(ItemLike... items) { return m_43927_(Arrays.stream(items).map(ItemStack::new).toArray(ItemStack[]::new)); }
    public static Ingredient m_204132_(TagKey<Item> tag) { return new Ingredient(List.of(), tag); }
    /**
     * Builds a new array on every call, reading the tag's members at that moment, unlike
     * Minecraft, which fills the array once and returns that cached array.
     */
    public ItemStack[] m_43908_() {
        if (tag == null) return stacks.toArray(new ItemStack[0]);
        List<ItemStack> l = new ArrayList<>();
        for (ResourceLocation id : tag.members()) { Item i = Items.byId(id); if (i != null) l.add(new ItemStack(i)); }
        return l.toArray(new ItemStack[0]);
    }
    public boolean m_43947_() { return tag == null && stacks.isEmpty(); }
    @Override public boolean test(@Nullable ItemStack s) {
        if (s == null) return false;
        if (m_43947_()) return s.m_41619_();
        if (tag != null) return !s.m_41619_() && s.m_204117_(tag);
        for (ItemStack x : stacks) if (s.m_150930_(x.m_41720_())) return true;
        return false;
    }
    @Override public String toString() { return tag != null ? "Ingredient[#" + tag.f_203868_() + "]" : "Ingredient" + stacks; }
}
