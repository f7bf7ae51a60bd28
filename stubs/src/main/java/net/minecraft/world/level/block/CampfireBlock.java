// Stand-in for Minecraft 1.20.1's CampfireBlock: only its LIT property is used.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

public abstract class CampfireBlock extends BaseEntityBlock {
    public static final BooleanProperty f_51227_ = BlockStateProperties.f_61443_;

    protected CampfireBlock(Properties properties) { super(properties); }
}
