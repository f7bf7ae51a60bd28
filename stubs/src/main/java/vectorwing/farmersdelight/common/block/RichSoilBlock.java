// Stand-in for Farmer's Delight's RichSoilBlock (the program's Infinisoil supplies the growth rules).
package vectorwing.farmersdelight.common.block;

import net.minecraft.world.level.block.Block;

public class RichSoilBlock extends Block {
    public RichSoilBlock(Properties properties) { super(properties); }
}
