/*
 * Backs a pan block with a two-slot item handler and a fuel counter. Only slot 0 is exposed
 * through the vanilla Container methods, while slot 1 holds the pan item, reached through
 * getPanItem and setPanItem. Both slots and the fuel are written to and read back from NBT. The
 * menu built by createMenu gets this entity as its container plus dataAccess, so it can read and
 * set the fuel.
 */
package synoto.enigmatic.delicacy.contents.block.entity;

import synoto.enigmatic.delicacy.contents.gui.VoraciousPanMenu;
import synoto.enigmatic.delicacy.registries.DelicacyBlockEntities;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.Container;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.items.ItemStackHandler;

import vectorwing.farmersdelight.common.block.entity.SyncedBlockEntity;

public class VoraciousPanEntity extends SyncedBlockEntity implements Container, MenuProvider {
    /**
     * Slot 0 is the one Container callers see. Slot 1 holds the pan item and lies past
     * getContainerSize, so isEmpty and clearContent leave it out.
     */
    private final ItemStackHandler convertStack = new ItemStackHandler(2);
    private int fuel = 0;
    /**
     * Index 0 maps to fuel, any other index reads as 0 and ignores writes, and a getCount of 1
     * tells the menu to sync just that one value.
     */
    protected final ContainerData dataAccess = new ContainerData() {
        public int get(int id) {
            return id == 0 ? fuel : 0;
        }

        public void set(int id, int amount) {
            if (id == 0) fuel = amount;
        }

        public int getCount() {
            return 1;
        }
    };

    public VoraciousPanEntity(BlockPos pos, BlockState state) {
        super(DelicacyBlockEntities.VORACIOUS_PAN_ENTITY.get(), pos, state);
    }

    @Override
    public void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        // The guard keeps the handler's current slots when the tag has no ConvertStack key. A
        // missing Fuel key reads as 0 through getInt.
        if (tag.contains("ConvertStack"))
            this.convertStack.deserializeNBT(registries, tag.getCompound("ConvertStack"));
        this.fuel = tag.getInt("Fuel");
    }

    @Override
    public void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        tag.put("ConvertStack", this.convertStack.serializeNBT(registries));
        tag.putInt("Fuel", this.fuel);
    }

    public ItemStack getPanItem() {
        return this.convertStack.getStackInSlot(1);
    }

    public void setPanItem(ItemStack stack) {
        // Stores a copy so later changes to the caller's stack do not alter the stored pan item,
        // then reports the change through the base class's inventoryChanged.
        this.convertStack.setStackInSlot(1, stack.copy());
        this.inventoryChanged();
    }

    @Nullable
    @Override
    public AbstractContainerMenu createMenu(int containerId, Inventory inventory, Player player) {
        return new VoraciousPanMenu(containerId, inventory, this, this.dataAccess, ContainerLevelAccess.create(this.level, this.getBlockPos()));
    }

    @Override
    public int getContainerSize() {
        // Reports one slot, so Container users only reach slot 0 even though the handler has two.
        return 1;
    }

    @Override
    public boolean isEmpty() {
        return this.convertStack.getStackInSlot(0).isEmpty();
    }

    @Override
    public ItemStack getItem(int id) {
        return this.convertStack.getStackInSlot(id);
    }

    @Override
    public ItemStack removeItem(int id, int cnt) {
        ItemStack stack = this.convertStack.getStackInSlot(id);
        // split shrinks the stored stack in place and returns the removed part. For example, 5
        // items with cnt 2 returns 2 and leaves 3. A non-positive cnt or an empty slot yields
        // EMPTY.
        return id >= 0 && id < this.getContainerSize() && !stack.isEmpty() && cnt > 0 ? stack.split(cnt) : ItemStack.EMPTY;
    }

    @Override
    public ItemStack removeItemNoUpdate(int id) {
        if (id < 0 || id >= this.getContainerSize()) return ItemStack.EMPTY;
        ItemStack stack = this.convertStack.getStackInSlot(id);
        // Empties the slot and hands back the whole previous stack without calling any change
        // hook.
        this.convertStack.setStackInSlot(id, ItemStack.EMPTY);
        return stack;
    }

    @Override
    public void setItem(int id, ItemStack itemStack) {
        this.convertStack.setStackInSlot(id, itemStack);
    }

    @Override
    public boolean stillValid(Player player) {
        // Uses the vanilla check that this entity is still the one at its position and that the
        // player is within reach.
        return Container.stillValidBlockEntity(this, player);
    }

    @Override
    public void clearContent() {
        this.convertStack.setStackInSlot(0, ItemStack.EMPTY);
    }

    @Override
    public Component getDisplayName() {
        return Component.empty();
    }

    public int getFuel() {
        return fuel;
    }

    public void setFuel(int fuel) {
        this.fuel = fuel;
    }
}
