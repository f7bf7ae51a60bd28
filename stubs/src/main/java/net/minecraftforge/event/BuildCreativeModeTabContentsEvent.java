// Stand-in for Forge's BuildCreativeModeTabContentsEvent: collects a tab's stacks in order (count 1, no duplicates).
package net.minecraftforge.event;

import java.util.*;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.event.IModBusEvent;

public class BuildCreativeModeTabContentsEvent extends Event implements IModBusEvent, CreativeModeTab.Output {
    private final CreativeModeTab tab;
    private final List<ItemStack> entries = new ArrayList<>();

    /**
     * The tab key is dropped here, while Forge keeps it for getTabKey.
     */
    public BuildCreativeModeTabContentsEvent(CreativeModeTab tab, ResourceKey<CreativeModeTab> tabKey) { this.tab = tab; }

    public CreativeModeTab getTab() { return tab; }
    public List<ItemStack> getEntries() { return Collections.unmodifiableList(entries); }

    @Override public void accept(ItemStack stack) {
        if (stack.m_41613_() != 1) throw new IllegalArgumentException("The stack count must be 1");
        for (ItemStack e : entries) if (e.m_41720_() == stack.m_41720_() && Objects.equals(e.m_41783_(), stack.m_41783_())) return;
        entries.add(stack);
    }
}
