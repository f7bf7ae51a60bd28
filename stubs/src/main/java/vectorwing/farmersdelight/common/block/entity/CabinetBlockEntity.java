// Stand-in for Farmer's Delight's CabinetBlockEntity: 27 item slots.
package vectorwing.farmersdelight.common.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import vectorwing.farmersdelight.common.registry.ModBlockEntityTypes;

public class CabinetBlockEntity extends BlockEntity {
    public final NonNullList<ItemStack> items = NonNullList.m_122780_(27, ItemStack.f_41583_);

    public CabinetBlockEntity(BlockPos pos, BlockState state) { super(ModBlockEntityTypes.CABINET.get(), pos, state); }

    public int m_6643_() { return items.size(); }

    public ItemStack m_8020_(int slot) { return items.get(slot); }

    public void m_6836_(int slot, ItemStack stack) { items.set(slot, stack); }
}
