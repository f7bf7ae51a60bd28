// Stand-in for Farmer's Delight's CabinetBlockEntity: a 27-slot container whose menu is a three-row chest menu.
package vectorwing.farmersdelight.common.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.network.chat.Component;
import net.minecraft.world.Container;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import vectorwing.farmersdelight.common.registry.ModBlockEntityTypes;

/**
 * Keeps its items only in memory and writes none of them to saved data, unlike the Farmer's
 * Delight cabinet.
 */
public class CabinetBlockEntity extends BlockEntity implements Container, MenuProvider {
    public final NonNullList<ItemStack> items = NonNullList.m_122780_(27, ItemStack.f_41583_);

    public CabinetBlockEntity(BlockPos pos, BlockState state) { super(ModBlockEntityTypes.CABINET.get(), pos, state); }

    public int m_6643_() { return items.size(); }

    public boolean m_7983_() { return items.stream().allMatch(ItemStack::m_41619_); }

    public ItemStack m_8020_(int slot) { return items.get(slot); }

    public ItemStack m_7407_(int slot, int amount) { return items.get(slot).m_41620_(amount); }

    public ItemStack m_8016_(int slot) { return items.set(slot, ItemStack.f_41583_); }

    public void m_6836_(int slot, ItemStack stack) { items.set(slot, stack); }

    public Component m_5446_() { return Component.m_237115_("farmersdelight.container.cabinet"); }

    public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) { return ChestMenu.m_39237_(id, inventory, this); }
}
