// Stand-in for Minecraft 1.20.1's StackedContents: counts the items offered to the recipe book.
package net.minecraft.world.entity.player;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class StackedContents {
    public final Map<Item, Integer> contents = new HashMap<>();

    public void m_36491_(ItemStack stack) {
        if (!stack.m_41619_()) this.contents.merge(stack.m_41720_(), stack.m_41613_(), Integer::sum);
    }
}
