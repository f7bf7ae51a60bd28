// Stand-in for Minecraft 1.20.1's LootTable with Forge's addPool/getPool: a list of pools.
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;

public class LootTable {
    public final List<LootPool> pools = new ArrayList<>();

    public void addPool(LootPool pool) {
        if (pools.stream().anyMatch(p -> p.getName() != null && p.getName().equals(pool.getName())))
            throw new RuntimeException("Attempted to add a duplicate pool to loot table: " + pool.getName());
        pools.add(pool);
    }

    public LootPool getPool(String name) { return pools.stream().filter(p -> name.equals(p.getName())).findFirst().orElse(null); }

    public List<ItemStack> roll(RandomSource random) {
        List<ItemStack> out = new ArrayList<>();
        for (LootPool p : pools) out.addAll(p.roll(random));
        return out;
    }
}
