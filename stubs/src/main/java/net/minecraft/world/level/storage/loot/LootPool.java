// Stand-in for Minecraft 1.20.1's LootPool (Forge-named): rolls between min and max picks from weighted entries.
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.entries.LootPoolEntryContainer;

public class LootPool {
    private final String name;
    public final float minRolls, maxRolls;
    public final List<LootPoolEntryContainer.Builder<?>> entries;

    public LootPool(String name, float minRolls, float maxRolls, List<LootPoolEntryContainer.Builder<?>> entries) {
        this.name = name; this.minRolls = minRolls; this.maxRolls = maxRolls; this.entries = List.copyOf(entries);
    }

    public String getName() { return name; }

    public List<ItemStack> roll(RandomSource random) {
        List<ItemStack> out = new ArrayList<>();
        int total = entries.stream().mapToInt(e -> e.weight).sum();
        int rolls = Math.round(minRolls + random.m_188501_() * (maxRolls - minRolls));
        for (int i = 0; i < rolls && total > 0; i++) {
            int n = random.m_188503_(total);
            for (LootPoolEntryContainer.Builder<?> e : entries)
                if ((n -= e.weight) < 0) { out.add(new ItemStack(e.item)); break; }
        }
        return out;
    }
}
