// Stand-in for Minecraft 1.20.1's datafix References: the block-entity type reference.
package net.minecraft.util.datafix.fixes;

import com.mojang.datafixers.DSL;

public class References {
    public static final DSL.TypeReference f_16781_ = () -> "block_entity";
}
