// Stand-in for Minecraft 1.20.1's LootPool (Forge-named): a named pool of weighted entries with min and max rolls.
package net.minecraft.world.level.storage.loot;

import java.util.List;
import net.minecraft.world.level.storage.loot.entries.LootPoolEntryContainer;

public class LootPool {
    private final String name;
    public final float minRolls, maxRolls;
    public final List<LootPoolEntryContainer.Builder<?>> entries;

    public LootPool(String name, float minRolls, float maxRolls, List<LootPoolEntryContainer.Builder<?>> entries) {
        this.name = name; this.minRolls = minRolls; this.maxRolls = maxRolls; this.entries = List.copyOf(entries);
    }

    public String getName() { return name; }
}
