// Stand-in for Forge's IItemHandler: slot access used to drop an inventory's contents.
package net.minecraftforge.items;

import net.minecraft.world.item.ItemStack;

public interface IItemHandler {
    int getSlots();
    ItemStack getStackInSlot(int slot);
}
