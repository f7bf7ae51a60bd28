/*
 * Block entity of the etherium stove with two independent cookers. Six grill slots each hold one
 * item with its own timer; when a timer reaches its recipe's time, the cooked result is thrown out
 * above the stove and the slot is cleared. If no recipe matches any more, the raw item is thrown
 * out instead. A two-slot furnace is the only part exposed through Container and is stepped by
 * smeltTick, which shares its progress and total time with EtheriumStoveMenu through data.
 * Finished smelts are counted by recipe id in recipesUsed; the counts are saved and later turned
 * into experience orbs.
 */
package synoto.enigmatic.delicacy.contents.entities;

import synoto.enigmatic.delicacy.contents.guis.EtheriumStoveMenu;
import synoto.enigmatic.delicacy.registries.EnigmaticDelightItems;
import synoto.enigmatic.delicacy.registries.EnigmaticDelightMenus;
import synoto.enigmatic.delicacy.registries.EnigmaticDelightTiles;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.Container;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.player.StackedContents;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.StackedContentsCompatible;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.AbstractCookingRecipe;
import net.minecraft.world.item.crafting.CampfireCookingRecipe;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.items.ItemStackHandler;

import vectorwing.farmersdelight.common.utility.ItemUtils;

/**
 * The etherium stove: six grill slots on top cook campfire recipes and pop the results out above,
 * while the furnace slots (0 input, 1 result) smelt like a furnace. A damaged etherium steak in the
 * input is mended instead. Both run only while the stove is lit, which is its fuel. The
 * experience of finished smelts is kept until the result is taken or the stove is broken.
 */
public class EtheriumStoveBlockEntity extends BlockEntity implements MenuProvider, Container, StackedContentsCompatible {
    /**
     * Sizes the grill inventory and both timer arrays, and is the slot bound checked by
     * getMatchingRecipe, addItem and load.
     */
    private static final int GRILL_SLOTS = 6;
    /**
     * Ticks a damaged etherium steak needs to mend; it is also the total time whenever no smelting
     * recipe applies.
     */
    private static final int STEAK_MENDING_TIME = 200;
    /**
     * Grill slots, one item each, because addItem splits off a single item.
     */
    private final ItemStackHandler inventory = new ItemStackHandler(GRILL_SLOTS);
    /**
     * Slot 0 is the smelting input and slot 1 the result.
     */
    private final ItemStackHandler furnace = new ItemStackHandler(2);
    /**
     * Ticks cooked so far in each grill slot; cookingTimesTotal holds the ticks each slot needs.
     * addItem sets both.
     */
    private final int[] cookingTimes = new int[GRILL_SLOTS];
    private final int[] cookingTimesTotal = new int[GRILL_SLOTS];
    /**
     * Smelting recipe id mapped to finished smelts whose experience has not been paid out yet.
     */
    private final Map<ResourceLocation, Integer> recipesUsed = new HashMap<>();
    private int cookingProgress;
    private int cookingTotalTime;
    /**
     * Index 0 reads and writes cookingProgress; any other index maps to cookingTotalTime.
     */
    private final ContainerData data = new ContainerData() {
        @Override
        public int m_6413_(int index) {
            return index == 0 ? cookingProgress : cookingTotalTime;
        }

        @Override
        public void m_8050_(int index, int value) {
            if (index == 0) cookingProgress = value;
            else cookingTotalTime = value;
        }

        @Override
        public int m_6499_() {
            return 2;
        }
    };

    public EtheriumStoveBlockEntity(BlockPos pos, BlockState state) {
        super(EnigmaticDelightTiles.ETHERIUM_STOVE, pos, state);
    }

    /**
     * Each call advances every occupied grill slot by one tick. For example, a slot added with a
     * 600-tick recipe finishes on the 600th call. It then looks the recipe up again on a one-item
     * container and spawns the result at the top centre with a small upward push. The block update
     * with flag 3 lets clients see the emptied slot. The furnace is stepped afterwards, and the
     * entity is marked changed if either part did any work.
     */
    public static void cookingTick(Level level, BlockPos pos, BlockState state, EtheriumStoveBlockEntity stove) {
        boolean changed = false;
        for (int slot = 0; slot < GRILL_SLOTS; ++slot) {
            ItemStack stack = stove.inventory.getStackInSlot(slot);
            if (stack.m_41619_()) continue;
            // Any occupied slot counts as a change because its timer moved.
            changed = true;
            if (++stove.cookingTimes[slot] < stove.cookingTimesTotal[slot]) continue;
            SimpleContainer container = new SimpleContainer(stack);
            ItemStack result = stove.getMatchingRecipe(container, slot).map(recipe -> recipe.m_5874_(container, level.m_9598_())).orElse(stack);
            ItemUtils.spawnItemEntity(level, result.m_41777_(), pos.m_123341_() + 0.5, pos.m_123342_() + 1.0, pos.m_123343_() + 0.5, 0, 0.1, 0);
            stove.inventory.setStackInSlot(slot, ItemStack.f_41583_);
            level.m_7260_(pos, state, state, 3);
        }
        // The |= keeps the grill's result; smeltTick reports whether the furnace state moved.
        changed |= stove.smeltTick(level);
        if (changed) stove.m_6596_();
    }

    /**
     * Only spawns particles: each occupied grill slot has a 20% chance per call to add one at the
     * top centre of the stove.
     */
    public static void animationTick(Level level, BlockPos pos, BlockState state, EtheriumStoveBlockEntity stove) {
        for (int slot = 0; slot < GRILL_SLOTS; ++slot) {
            if (!stove.inventory.getStackInSlot(slot).m_41619_() && level.f_46441_.m_188501_() < 0.2F) {
                level.m_7106_(ParticleTypes.f_123762_, pos.m_123341_() + 0.5, pos.m_123342_() + 1.0, pos.m_123343_() + 0.5, 0.0, 0.0, 0.0);
            }
        }
    }

    /**
     * Returns whether anything in the furnace changed this tick.
     */
    private boolean smeltTick(Level level) {
        ItemStack input = this.furnace.getStackInSlot(0);
        ItemStack output = this.furnace.getStackInSlot(1);
        if (input.m_41619_()) {
            // Returning true only when progress was non-zero keeps an idle stove from being marked
            // changed every tick.
            boolean wasCooking = this.cookingProgress > 0;
            this.cookingProgress = 0;
            return wasCooking;
        }
        // A damaged steak skips the recipe lookup: its result is the steak itself with damage set
        // to 0.
        boolean mending = input.m_150930_(EnigmaticDelightItems.ETHERIUM_STEAK) && input.m_41768_();
        Optional<? extends AbstractCookingRecipe> recipe = mending ? Optional.empty()
                : level.m_7465_().m_44015_(RecipeType.f_44108_, new SimpleContainer(input), level);
        // The recipe result is assembled from this stove as its container, whose slot 0 is the
        // furnace input.
        ItemStack result = mending ? input.m_41777_() : recipe.map(r -> r.m_5874_(this, level.m_9598_())).orElse(ItemStack.f_41583_);
        if (result.m_41619_()) return false;
        if (mending) result.m_41721_(0);
        // The furnace waits while the result slot holds a different item or the sum would pass its
        // max stack. For example, 63 in the slot plus a result of 2 exceeds 64. Progress stays
        // where it was.
        if (!output.m_41619_() && (!ItemStack.m_150942_(output, result) || output.m_41613_() + result.m_41613_() > output.m_41741_()))
            return false;
        // The total time is recomputed every tick from the current input, so the menu's bar
        // follows a swapped input.
        this.cookingTotalTime = recipe.map(AbstractCookingRecipe::m_43753_).orElse(STEAK_MENDING_TIME);
        if (++this.cookingProgress >= this.cookingTotalTime) {
            this.cookingProgress = 0;
            if (output.m_41619_()) this.furnace.setStackInSlot(1, result.m_41777_());
            else output.m_41769_(result.m_41613_());
            input.m_41774_(1);
            // Mending has no recipe, so it adds nothing to recipesUsed and gives no experience.
            recipe.ifPresent(r -> this.recipesUsed.merge(r.m_6423_(), 1, Integer::sum));
        }
        return true;
    }

    /**
     * Returns -1 when all six slots are full.
     */
    public int getNextEmptySlot() {
        for (int slot = 0; slot < GRILL_SLOTS; ++slot) {
            if (this.inventory.getStackInSlot(slot).m_41619_()) return slot;
        }
        return -1;
    }

    /**
     * Any block that is not air counts as blocking; with no level set the stove counts as not
     * blocked.
     */
    public boolean isStoveBlockedAbove() {
        return this.f_58857_ != null && !this.f_58857_.m_8055_(this.f_58858_.m_7494_()).m_60795_();
    }

    /**
     * The slot is only range-checked; the match itself depends only on the container's contents.
     */
    public Optional<CampfireCookingRecipe> getMatchingRecipe(Container container, int slot) {
        if (this.f_58857_ == null || slot < 0 || slot >= GRILL_SLOTS) return Optional.empty();
        return this.f_58857_.m_7465_().m_44015_(RecipeType.f_44111_, container, this.f_58857_);
    }

    /**
     * Refuses a slot out of range or already holding an item. Otherwise it splits one item off the
     * caller's stack, so that stack shrinks by one. It then starts the timer at 0 with the
     * recipe's cooking time and sends a block update so clients see the item.
     */
    public boolean addItem(ItemStack stack, CampfireCookingRecipe recipe, int slot) {
        if (slot < 0 || slot >= GRILL_SLOTS || !this.inventory.getStackInSlot(slot).m_41619_()) return false;
        this.cookingTimesTotal[slot] = recipe.m_43753_();
        this.cookingTimes[slot] = 0;
        this.inventory.setStackInSlot(slot, stack.m_41620_(1));
        this.m_6596_();
        this.f_58857_.m_7260_(this.f_58858_, this.m_58900_(), this.m_58900_(), 3);
        return true;
    }

    public ItemStackHandler getInventory() {
        return this.inventory;
    }

    public ItemStackHandler getFurnaceStack() {
        return this.furnace;
    }

    /**
     * Pops the experience of every smelt done since the last award at the given place and
     * returns the recipes behind it.
     */
    public List<Recipe<?>> getRecipesToAwardAndPopExperience(ServerLevel level, Vec3 position) {
        // Experience per recipe is count times the recipe's experience, and the fraction becomes
        // one more point with that probability. For example, 3 smelts at 0.35 give 1.05: 1 point,
        // plus 1 more with a 5% chance. Ids the recipe manager no longer knows are skipped. The
        // map is then cleared so each smelt pays out once.
        List<Recipe<?>> recipes = new ArrayList<>();
        this.recipesUsed.forEach((id, count) -> level.m_7465_().m_44043_(id).ifPresent(recipe -> {
            recipes.add(recipe);
            if (recipe instanceof AbstractCookingRecipe cooking) {
                float experience = count * cooking.m_43750_();
                int amount = Mth.m_14143_(experience);
                if (level.f_46441_.m_188501_() < experience - amount) ++amount;
                ExperienceOrb.m_147082_(level, position, amount);
            }
        }));
        this.recipesUsed.clear();
        return recipes;
    }

    /**
     * Unlocks those recipes for the player and drops the orbs at the player's position.
     */
    public void awardUsedRecipesAndPopExperience(ServerPlayer player) {
        player.m_7281_(this.getRecipesToAwardAndPopExperience(player.m_284548_(), player.m_20182_()));
    }

    @Override
    public Component m_5446_() {
        return Component.m_237115_("block.enigmaticdelicacy.etherium_stove");
    }

    @Override
    public AbstractContainerMenu m_7208_(int id, Inventory playerInventory, Player player) {
        return new EtheriumStoveMenu(EnigmaticDelightMenus.ETHERIUM_STOVE_MENU, id, playerInventory, this, this.data);
    }

    /**
     * The Container view is just the two furnace slots; grill items are reached only through
     * getInventory.
     */
    @Override
    public int m_6643_() {
        return 2;
    }

    @Override
    public boolean m_7983_() {
        return this.furnace.getStackInSlot(0).m_41619_() && this.furnace.getStackInSlot(1).m_41619_();
    }

    @Override
    public ItemStack m_8020_(int slot) {
        return this.furnace.getStackInSlot(slot);
    }

    @Override
    public ItemStack m_7407_(int slot, int count) {
        // Splits the count off the stored stack itself, so the stack in the handler shrinks in
        // place.
        ItemStack removed = this.furnace.getStackInSlot(slot).m_41620_(count);
        this.m_6596_();
        return removed;
    }

    @Override
    public ItemStack m_8016_(int slot) {
        // Hands back the stored stack and empties the slot without marking the entity changed.
        ItemStack removed = this.furnace.getStackInSlot(slot);
        this.furnace.setStackInSlot(slot, ItemStack.f_41583_);
        return removed;
    }

    @Override
    public void m_6836_(int slot, ItemStack stack) {
        this.furnace.setStackInSlot(slot, stack);
        this.m_6596_();
    }

    /**
     * Holds only while this is still the block entity at its position and the player is within 8
     * blocks of the block centre (squared distance 64).
     */
    @Override
    public boolean m_6542_(Player player) {
        return this.f_58857_ != null && this.f_58857_.m_7702_(this.f_58858_) == this
                && player.m_20275_(this.f_58858_.m_123341_() + 0.5, this.f_58858_.m_123342_() + 0.5, this.f_58858_.m_123343_() + 0.5) <= 64.0;
    }

    @Override
    public void m_6211_() {
        this.furnace.setStackInSlot(0, ItemStack.f_41583_);
        this.furnace.setStackInSlot(1, ItemStack.f_41583_);
    }

    @Override
    public void m_5809_(StackedContents contents) {
        // Only the input slot is offered for recipe-book stacking.
        contents.m_36491_(this.furnace.getStackInSlot(0));
    }

    @Override
    public CompoundTag m_5995_() {
        // The update tag is the saved data, so clients also receive the grill items and timers.
        return this.m_187482_();
    }

    @Override
    public ClientboundBlockEntityDataPacket m_58483_() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    /**
     * Reads the keys m_183515_ writes. The array copies are capped at GRILL_SLOTS, so a shorter or
     * missing array leaves the remaining timers unchanged and a longer one is cut off. Saved
     * recipe counts overwrite any matching ids already in the map.
     */
    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        this.inventory.deserializeNBT(tag.m_128469_("Inventory"));
        this.furnace.deserializeNBT(tag.m_128469_("Furnace"));
        int[] times = tag.m_128465_("CookingTimes");
        int[] totals = tag.m_128465_("CookingTotalTimes");
        System.arraycopy(times, 0, this.cookingTimes, 0, Math.min(times.length, GRILL_SLOTS));
        System.arraycopy(totals, 0, this.cookingTimesTotal, 0, Math.min(totals.length, GRILL_SLOTS));
        this.cookingProgress = tag.m_128451_("CookingProgress");
        this.cookingTotalTime = tag.m_128451_("CookingTotalTime");
        CompoundTag used = tag.m_128469_("RecipesUsed");
        for (String key : used.m_128431_()) this.recipesUsed.put(new ResourceLocation(key), used.m_128451_(key));
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        tag.m_128365_("Inventory", this.inventory.serializeNBT());
        tag.m_128365_("Furnace", this.furnace.serializeNBT());
        tag.m_128385_("CookingTimes", this.cookingTimes);
        tag.m_128385_("CookingTotalTimes", this.cookingTimesTotal);
        tag.m_128405_("CookingProgress", this.cookingProgress);
        tag.m_128405_("CookingTotalTime", this.cookingTotalTime);
        // Each recipe id becomes a tag key holding its count, so experience not yet paid out
        // survives saving.
        CompoundTag used = new CompoundTag();
        this.recipesUsed.forEach((id, count) -> used.m_128405_(id.toString(), count));
        tag.m_128365_("RecipesUsed", used);
    }
}
