// Stand-in for Minecraft 1.20.1's ChestMenu: a container's rows of nine slots above the player's inventory.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class ChestMenu extends AbstractContainerMenu {
    private final Container container;
    private final int size;

    /**
     * Unlike Minecraft's chest menu, this does not call the container's startOpen for the
     * inventory's player.
     */
    private ChestMenu(int id, Inventory inventory, Container container, int rows) {
        super(null, id);
        size = rows * 9;
        m_38869_(container, size);
        this.container = container;
        for (int i = 0; i < size; i++) m_38897_(new Slot(container, i, 8 + i % 9 * 18, 18 + i / 9 * 18));
        for (int i = 0; i < 36; i++) m_38897_(new Slot(inventory, (i + 9) % 36, 8 + i % 9 * 18, 31 + size * 2 + i / 9 * 18 + (i >= 27 ? 4 : 0)));
    }

    public static ChestMenu m_39237_(int id, Inventory inventory, Container container) { return new ChestMenu(id, inventory, container, 3); }

    @Override public ItemStack m_7648_(Player player, int index) {
        Slot slot = f_38839_.get(index);
        ItemStack stack = slot.m_7993_(), copy = stack.m_41777_();
        if (stack.m_41619_() || !(index < size ? m_38903_(stack, size, f_38839_.size(), true) : m_38903_(stack, 0, size, false))) return ItemStack.f_41583_;
        slot.m_6654_();
        return copy;
    }

    @Override public boolean m_6875_(Player player) { return container.m_6542_(player); }
}
