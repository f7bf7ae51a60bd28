// Stand-in for Farmer's Delight's CuttingBoardBlockEntity: holds one stack.
package vectorwing.farmersdelight.common.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import vectorwing.farmersdelight.common.registry.ModBlockEntityTypes;

/**
 * No method here stores an item, so isEmpty always returns true.
 */
public class CuttingBoardBlockEntity extends BlockEntity {
    private ItemStack stored = ItemStack.f_41583_;

    public CuttingBoardBlockEntity(BlockPos pos, BlockState state) { super(ModBlockEntityTypes.CUTTING_BOARD.get(), pos, state); }

    public boolean isEmpty() { return stored.m_41619_(); }
}
