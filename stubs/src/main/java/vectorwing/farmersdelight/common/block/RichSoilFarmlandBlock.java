// Stand-in for Farmer's Delight's RichSoilFarmlandBlock: a farmland block.
package vectorwing.farmersdelight.common.block;

import net.minecraft.world.level.block.FarmBlock;

public class RichSoilFarmlandBlock extends FarmBlock {
    public RichSoilFarmlandBlock(Properties properties) { super(properties); }
}
