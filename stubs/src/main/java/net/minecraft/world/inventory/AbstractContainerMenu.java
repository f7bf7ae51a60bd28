// Stand-in for Minecraft 1.20.1's AbstractContainerMenu: slots, data slots, carried stack and stack moving; no syncing.
package net.minecraft.world.inventory;

import java.util.*;
import javax.annotation.Nullable;
import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    /**
     * Type and id are ignored here; Minecraft's menu keeps them as its menu type and container id.
     */
    public final NonNullList<Slot> f_38839_ = NonNullList.m_122779_();
    private final List<ContainerData> data = new ArrayList<>();
    private ItemStack carried = ItemStack.f_41583_;

    protected AbstractContainerMenu(@Nullable MenuType<?> type, int id) { }
    protected static void m_38869_(Container c, int min) { if (c.m_6643_() < min) throw new IllegalArgumentException("Container size " + c.m_6643_() + " is smaller than expected " + min); }
    protected static void m_38886_(ContainerData d, int min) { if (d.m_6499_() < min) throw new IllegalArgumentException("Container data count " + d.m_6499_() + " is smaller than expected " + min); }
    protected Slot m_38897_(Slot slot) { slot.f_40219_ = f_38839_.size(); f_38839_.add(slot); return slot; }
    protected void m_38884_(ContainerData d) { data.add(d); }
    public Slot m_38853_(int i) { return f_38839_.get(i); }
    public ItemStack m_142621_() { return carried; }
    public abstract ItemStack m_7648_(Player player, int index);
    public abstract boolean m_6875_(Player player);

    /**
     * Only PICKUP and QUICK_MOVE on a slot index of zero or more act here; Minecraft also handles
     * the other click types and dropping the carried stack outside the window.
     */
    public void m_150399_(int slotId, int button, ClickType type, Player player) {
        if (type == ClickType.QUICK_MOVE && slotId >= 0) {
            for (ItemStack s = m_7648_(player, slotId); !s.m_41619_() && ItemStack.m_150942_(f_38839_.get(slotId).m_7993_(), s); s = m_7648_(player, slotId)) {}
        } else if (type == ClickType.PICKUP && slotId >= 0) {
            Slot slot = f_38839_.get(slotId); ItemStack in = slot.m_7993_();
            if (in.m_41619_()) { if (!carried.m_41619_() && slot.m_5857_(carried)) { int n = button == 0 ? carried.m_41613_() : 1; slot.m_269060_(carried.m_41620_(Math.min(n, slot.m_5866_(carried)))); } }
            else if (carried.m_41619_()) { int n = button == 0 ? in.m_41613_() : (in.m_41613_() + 1) / 2; carried = slot.m_6201_(n); slot.m_142406_(player, carried); }
            else if (ItemStack.m_150942_(in, carried) && slot.m_5857_(carried)) { int n = Math.min(carried.m_41613_(), slot.m_5866_(in) - in.m_41613_()); in.m_41769_(n); carried.m_41774_(n); slot.m_6654_(); }
            else if (slot.m_5857_(carried)) { slot.m_269060_(carried); carried = in; }
        }
    }

    protected boolean m_38903_(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        if (stack.m_41753_()) {
            for (int i = reverse ? end - 1 : start; !stack.m_41619_() && (reverse ? i >= start : i < end); i += reverse ? -1 : 1) {
                Slot slot = f_38839_.get(i); ItemStack t = slot.m_7993_();
                if (!t.m_41619_() && ItemStack.m_150942_(stack, t)) {
                    int sum = t.m_41613_() + stack.m_41613_(), max = slot.m_5866_(stack);
                    if (sum <= max) { stack.m_41764_(0); t.m_41764_(sum); slot.m_6654_(); moved = true; }
                    else if (t.m_41613_() < max) { stack.m_41774_(max - t.m_41613_()); t.m_41764_(max); slot.m_6654_(); moved = true; }
                }
            }
        }
        if (!stack.m_41619_()) {
            for (int i = reverse ? end - 1 : start; reverse ? i >= start : i < end; i += reverse ? -1 : 1) {
                Slot slot = f_38839_.get(i);
                if (slot.m_7993_().m_41619_() && slot.m_5857_(stack)) {
                    slot.m_269060_(stack.m_41620_(Math.min(stack.m_41613_(), slot.m_5866_(stack))));
                    slot.m_6654_(); moved = true; break;
                }
            }
        }
        return moved;
    }
}
