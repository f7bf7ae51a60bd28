// Stand-in for Forge's FarmlandWaterManager: positions holding a water ticket (none unless added).
package net.minecraftforge.common;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelReader;

public class FarmlandWaterManager {
    private static final Map<LevelReader, Set<BlockPos>> TICKETS = new WeakHashMap<>();
    public static synchronized boolean hasBlockWaterTicket(LevelReader level, BlockPos pos) { return TICKETS.getOrDefault(level, Set.of()).contains(pos); }
}
