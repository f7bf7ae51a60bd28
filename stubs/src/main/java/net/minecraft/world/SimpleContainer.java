// Stand-in for Minecraft 1.20.1's SimpleContainer: a fixed list of stacks.
package net.minecraft.world;

import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.player.StackedContents;
import net.minecraft.world.inventory.StackedContentsCompatible;
import net.minecraft.world.item.ItemStack;

/**
 * There are no change listeners, so setChanged does nothing here.
 */
public class SimpleContainer implements Container, StackedContentsCompatible {
    public final NonNullList<ItemStack> f_19147_;
    public SimpleContainer(int size) { f_19147_ = NonNullList.m_122780_(size, ItemStack.f_41583_); }
    public SimpleContainer(ItemStack... stacks) { this(stacks.length); for (int i = 0; i < stacks.length; i++) f_19147_.set(i, stacks[i]); }
    public int m_6643_() { return f_19147_.size(); }
    public boolean m_7983_() { for (ItemStack s : f_19147_) if (!s.m_41619_()) return false; return true; }
    public ItemStack m_8020_(int i) { return i >= 0 && i < f_19147_.size() ? f_19147_.get(i) : ItemStack.f_41583_; }
    public ItemStack m_7407_(int i, int n) { ItemStack s = m_8020_(i); if (s.m_41619_() || n <= 0) return ItemStack.f_41583_; ItemStack r = s.m_41620_(n); m_6596_(); return r; }
    public ItemStack m_8016_(int i) { ItemStack s = m_8020_(i); if (s.m_41619_()) return ItemStack.f_41583_; f_19147_.set(i, ItemStack.f_41583_); return s; }
    public void m_6836_(int i, ItemStack s) { f_19147_.set(i, s); if (!s.m_41619_() && s.m_41613_() > m_6893_()) s.m_41764_(m_6893_()); m_6596_(); }
    /**
     * Adds nothing; the real container reports every stack to the recipe counter.
     */
    public void m_5809_(StackedContents contents) {}
}
