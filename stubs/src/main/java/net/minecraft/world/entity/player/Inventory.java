// Stand-in for Minecraft 1.20.1's Inventory: 36 main slots (0-8 hotbar), 4 armour (36-39), offhand (40); add merges then fills.
package net.minecraft.world.entity.player;

import java.util.List;
import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

/**
 * Holds 41 slots: 36 main, 4 armour and the offhand, addressed 0 to 40 through the compartment
 * list. Stacks matching the first check go whole into the first empty main slot. Other stacks
 * first top up matching stacks in the selected slot, then the offhand, then the main slots, and
 * then fill empty main slots. Creative mode voids any remainder. Unlike the game, new stacks get
 * no pickup animation time, and the validity check ignores the player's distance.
 */
public class Inventory implements Container {
    public final NonNullList<ItemStack> f_35974_ = NonNullList.m_122780_(36, ItemStack.f_41583_);
    public final NonNullList<ItemStack> f_35975_ = NonNullList.m_122780_(4, ItemStack.f_41583_);
    public final NonNullList<ItemStack> f_35976_ = NonNullList.m_122780_(1, ItemStack.f_41583_);
    private final List<NonNullList<ItemStack>> compartments = List.of(f_35974_, f_35975_, f_35976_);
    public int f_35977_;
    public final Player f_35978_;

    public Inventory(Player player) { f_35978_ = player; }

    public ItemStack m_36056_() { return f_35977_ >= 0 && f_35977_ < 9 ? f_35974_.get(f_35977_) : ItemStack.f_41583_; }
    public int m_36062_() { for (int i = 0; i < f_35974_.size(); i++) if (f_35974_.get(i).m_41619_()) return i; return -1; }

    public boolean m_36063_(ItemStack stack) {
        for (List<ItemStack> l : compartments) for (ItemStack s : l) if (!s.m_41619_() && ItemStack.m_150942_(s, stack)) return true;
        return false;
    }

    public boolean m_36054_(ItemStack stack) {
        if (stack.m_41619_()) return false;
        if (stack.m_41768_()) {
            int slot = m_36062_();
            if (slot >= 0) { f_35974_.set(slot, stack.m_41777_()); stack.m_41764_(0); return true; }
            if (!f_35978_.m_150110_().f_35937_) return false;
            stack.m_41764_(0);
            return true;
        }
        int before;
        do { before = stack.m_41613_(); addResource(stack); } while (stack.m_41613_() > 0 && stack.m_41613_() < before);
        if (stack.m_41613_() == before && f_35978_.m_150110_().f_35937_) { stack.m_41764_(0); return true; }
        return stack.m_41613_() < before;
    }

    private void addResource(ItemStack s) {
        int slot = spaceSlot(s);
        if (slot < 0) slot = m_36062_();
        if (slot < 0) return;
        ItemStack t = m_8020_(slot);
        int max = Math.min(s.m_41741_(), m_6893_());
        int n = Math.min(s.m_41613_(), t.m_41619_() ? max : max - t.m_41613_());
        if (n <= 0) return;
        if (t.m_41619_()) m_6836_(slot, s.m_255036_(n)); else t.m_41769_(n);
        s.m_41774_(n);
    }

    private int spaceSlot(ItemStack s) {
        if (hasSpace(m_8020_(f_35977_), s)) return f_35977_;
        if (hasSpace(m_8020_(40), s)) return 40;
        for (int i = 0; i < f_35974_.size(); i++) if (hasSpace(f_35974_.get(i), s)) return i;
        return -1;
    }

    private boolean hasSpace(ItemStack t, ItemStack s) {
        return !t.m_41619_() && ItemStack.m_150942_(t, s) && t.m_41753_() && t.m_41613_() < Math.min(t.m_41741_(), m_6893_());
    }

    public void m_36068_() {
        for (NonNullList<ItemStack> l : compartments) for (int i = 0; i < l.size(); i++)
            if (!l.get(i).m_41619_()) l.get(i).m_41666_(f_35978_.m_9236_(), f_35978_, i, l == f_35974_ && f_35977_ == i);
    }

    private NonNullList<ItemStack> list(int[] slot) {
        for (NonNullList<ItemStack> l : compartments) { if (slot[0] < l.size()) return l; slot[0] -= l.size(); }
        return null;
    }

    @Override public int m_6643_() { return 41; }
    @Override public boolean m_7983_() { for (List<ItemStack> l : compartments) for (ItemStack s : l) if (!s.m_41619_()) return false; return true; }
    @Override public ItemStack m_8020_(int slot) { int[] i = {slot}; NonNullList<ItemStack> l = list(i); return l == null ? ItemStack.f_41583_ : l.get(i[0]); }
    @Override public ItemStack m_7407_(int slot, int amount) {
        int[] i = {slot}; NonNullList<ItemStack> l = list(i);
        if (l == null || l.get(i[0]).m_41619_()) return ItemStack.f_41583_;
        ItemStack r = l.get(i[0]).m_41620_(amount);
        if (l.get(i[0]).m_41619_()) l.set(i[0], ItemStack.f_41583_);
        return r;
    }
    @Override public ItemStack m_8016_(int slot) {
        int[] i = {slot}; NonNullList<ItemStack> l = list(i);
        if (l == null) return ItemStack.f_41583_;
        ItemStack r = l.get(i[0]); l.set(i[0], ItemStack.f_41583_); return r;
    }
    @Override public void m_6836_(int slot, ItemStack stack) { int[] i = {slot}; NonNullList<ItemStack> l = list(i); if (l != null) l.set(i[0], stack); }
    @Override public boolean m_6542_(Player player) { return !f_35978_.m_213877_(); }
}
