// Stand-in for Minecraft 1.20.1's PressurePlateBlock: registered only; holds its BlockSetType.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.BlockSetType;

public class PressurePlateBlock extends Block {
    public final BlockSetType type;

    public PressurePlateBlock(Sensitivity sensitivity, Properties properties, BlockSetType type) {
        super(properties); this.type = type;
    }

    public enum Sensitivity { EVERYTHING, MOBS }
}
