// Stand-in for Farmer's Delight's ModBlockEntityTypes: cabinet and cutting board types, built on first get().
package vectorwing.farmersdelight.common.registry;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import vectorwing.farmersdelight.common.block.entity.CabinetBlockEntity;
import vectorwing.farmersdelight.common.block.entity.CuttingBoardBlockEntity;

/**
 * Both types are built with no valid blocks, unlike those of Farmer's Delight, which name their
 * blocks.
 */
public class ModBlockEntityTypes {
    public static final RegistryObject<BlockEntityType<CabinetBlockEntity>> CABINET = ModBlocks.reg(ForgeRegistries.BLOCK_ENTITY_TYPES, "farmersdelight:cabinet", () -> BlockEntityType.Builder.m_155273_(CabinetBlockEntity::new).m_58966_(null));
    public static final RegistryObject<BlockEntityType<CuttingBoardBlockEntity>> CUTTING_BOARD = ModBlocks.reg(ForgeRegistries.BLOCK_ENTITY_TYPES, "farmersdelight:cutting_board", () -> BlockEntityType.Builder.m_155273_(CuttingBoardBlockEntity::new).m_58966_(null));
}
