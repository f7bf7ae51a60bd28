// Stand-in for Minecraft 1.20.1's TrapDoorBlock: registered only; holds its BlockSetType.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.BlockSetType;

public class TrapDoorBlock extends Block {
    public final BlockSetType type;

    public TrapDoorBlock(Properties properties, BlockSetType type) { super(properties); this.type = type; }
}
