package synoto.enigmatic.delicacy.contents.blocks;

import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * The wild enchanted berry bush placed by world generation; it grows no further.
 */
public class WildEnchantedBerryBush extends BushBlock {
    public WildEnchantedBerryBush() {
        super(BlockBehaviour.Properties.m_60926_(Blocks.f_50092_));
    }
}
