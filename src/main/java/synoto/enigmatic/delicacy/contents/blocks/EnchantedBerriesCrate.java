package synoto.enigmatic.delicacy.contents.blocks;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * A wooden crate of enchanted berries, for storage.
 */
public class EnchantedBerriesCrate extends Block {
    public EnchantedBerriesCrate() {
        super(BlockBehaviour.Properties.m_60926_(Blocks.f_50705_));
    }
}
