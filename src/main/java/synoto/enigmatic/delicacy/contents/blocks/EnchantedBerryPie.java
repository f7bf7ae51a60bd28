package synoto.enigmatic.delicacy.contents.blocks;

import synoto.enigmatic.delicacy.registries.EnigmaticDelightItems;

import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;

import vectorwing.farmersdelight.common.block.PieBlock;

/**
 * A placed enchanted berry pie, eaten or cut a slice at a time.
 */
public class EnchantedBerryPie extends PieBlock {
    public EnchantedBerryPie() {
        super(BlockBehaviour.Properties.m_60926_(Blocks.f_50145_), () -> EnigmaticDelightItems.ENCHANTED_BERRY_PIE_SLICE);
    }
}
