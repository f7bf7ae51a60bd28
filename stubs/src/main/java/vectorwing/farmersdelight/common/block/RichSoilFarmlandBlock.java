// Stand-in for Farmer's Delight's RichSoilFarmlandBlock: a farmland block that sustains crops and plains plants.
package vectorwing.farmersdelight.common.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.FarmBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.IPlantable;
import net.minecraftforge.common.PlantType;

public class RichSoilFarmlandBlock extends FarmBlock {
    public RichSoilFarmlandBlock(Properties properties) { super(properties); }

    @Override
    public boolean canSustainPlant(BlockState state, BlockGetter level, BlockPos pos, Direction facing, IPlantable plantable) {
        PlantType type = plantable.getPlantType(level, pos.m_121945_(facing));
        return type == PlantType.CROP || type == PlantType.PLAINS;
    }
}
