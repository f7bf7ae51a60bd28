// Stand-in for Minecraft 1.20.1's StackedContentsCompatible: feeds stacks to a recipe-book counter.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.StackedContents;

public interface StackedContentsCompatible {
    void m_5809_(StackedContents contents);
}
