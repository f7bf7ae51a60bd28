// Stand-in for Minecraft 1.20.1's LootPoolEntryContainer: a loot entry (an item).
package net.minecraft.world.level.storage.loot.entries;

import net.minecraft.world.level.ItemLike;

public abstract class LootPoolEntryContainer {
    public static class Builder<T> {
        public final ItemLike item;

        public Builder(ItemLike item, int weight) { this.item = item; }
    }
}
