// Stand-in for Minecraft 1.20.1's ButtonBlock: registered only; holds type, press ticks and arrow flag.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.BlockSetType;

public class ButtonBlock extends Block {
    public final BlockSetType type;

    public ButtonBlock(Properties properties, BlockSetType type, int ticksToStayPressed, boolean arrowsCanPress) {
        super(properties); this.type = type;
    }
}
