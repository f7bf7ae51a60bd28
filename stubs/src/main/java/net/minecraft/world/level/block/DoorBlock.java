// Stand-in for Minecraft 1.20.1's DoorBlock: registered only; holds its BlockSetType.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.BlockSetType;

public class DoorBlock extends Block {
    public final BlockSetType type;

    public DoorBlock(Properties properties, BlockSetType type) { super(properties); this.type = type; }
}
