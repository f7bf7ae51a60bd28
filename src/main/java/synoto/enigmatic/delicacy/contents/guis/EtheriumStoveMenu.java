/*
 * Provides a stove menu. Slot 0 is the input and slot 1 an output-only ResultSlot, followed by the
 * main inventory (menu indices 2-28) and the hotbar (29-37). Two tracked data values are turned
 * into a 0-24 progress value by getCookingProgress. Shift-transfer in m_7648_ moves stacks between
 * these ranges and sends anything canSmelt accepts into slot 0. Taking output goes through
 * ResultSlot, which counts removed items and, for a server player and a stove block entity, awards
 * recipes and experience before a smelted event fires.
 */
package synoto.enigmatic.delicacy.contents.guis;

import synoto.enigmatic.delicacy.contents.entities.EtheriumStoveBlockEntity;
import synoto.enigmatic.delicacy.registries.EnigmaticDelightItems;
import synoto.enigmatic.delicacy.registries.EnigmaticDelightMenus;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.player.StackedContents;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.RecipeBookMenu;
import net.minecraft.world.inventory.RecipeBookType;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.inventory.StackedContentsCompatible;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.AbstractCookingRecipe;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.ForgeEventFactory;

public class EtheriumStoveMenu extends RecipeBookMenu<Container> {
    protected final Level level;
    private final Container container;
    private final ContainerData data;
    private final RecipeType<? extends AbstractCookingRecipe> recipeType = RecipeType.f_44108_;
    private final RecipeBookType recipeBookType = RecipeBookType.FURNACE;

    public EtheriumStoveMenu(int syncID, Inventory playerInv, FriendlyByteBuf buf) {
        // The buffer is not read; an empty two-slot container and two-value data are created
        // locally.
        this(EnigmaticDelightMenus.ETHERIUM_STOVE_MENU, syncID, playerInv, new SimpleContainer(2), new SimpleContainerData(2));
    }

    public EtheriumStoveMenu(MenuType<?> menu, int id, Inventory inventory, Container container, ContainerData data) {
        super(menu, id);
        // These checks require at least two slots and two data values, matching slot indices 0-1
        // and data indices 0-1 used below.
        m_38869_(container, 2);
        m_38886_(data, 2);
        this.container = container;
        this.data = data;
        this.level = inventory.f_35978_.m_9236_();
        this.m_38897_(new Slot(container, 0, 56, 17));
        this.m_38897_(new EtheriumStoveMenu.ResultSlot(inventory.f_35978_, container, 1, 116, 35));
        for (int i = 0; i < 3; ++i) {
            for (int j = 0; j < 9; ++j) {
                // Inventory indices 9-35 fill three rows at y 84, 102 and 120. For example, i=1,
                // j=2 binds inventory slot 20 at (44, 102).
                this.m_38897_(new Slot(inventory, j + i * 9 + 9, 8 + j * 18, 84 + i * 18));
            }
        }
        for (int k = 0; k < 9; ++k) {
            // Inventory indices 0-8 form the hotbar row at y 142, becoming menu slots 29-37.
            this.m_38897_(new Slot(inventory, k, 8 + k * 18, 142));
        }
        this.m_38884_(data);
    }

    @Override
    public void m_5816_(StackedContents stackedContents) {
        // Only containers implementing StackedContentsCompatible contribute; any other container
        // leaves stackedContents unchanged.
        if (this.container instanceof StackedContentsCompatible) {
            ((StackedContentsCompatible) this.container).m_5809_(stackedContents);
        }
    }

    @Override
    public void m_6650_() {
        this.m_38853_(0).m_5852_(ItemStack.f_41583_);
        this.m_38853_(1).m_5852_(ItemStack.f_41583_);
    }

    @Override
    public ItemStack m_7648_(Player player, int slotId) {
        ItemStack original = ItemStack.f_41583_;
        Slot slot = this.f_38839_.get(slotId);
        if (slot.m_6657_()) {
            ItemStack slotStack = slot.m_7993_();
            original = slotStack.m_41777_();
            // Output goes into menu slots 2-37, filled from the end because the reverse flag is
            // true. m_40234_ then gets the remaining and original stacks.
            if (slotId == 1) {
                if (!this.m_38903_(slotStack, 2, 38, true)) {
                    return ItemStack.f_41583_;
                }

                slot.m_40234_(slotStack, original);
            } else if (slotId != 0) {
                // From the player inventory, anything canSmelt accepts goes to slot 0. Otherwise,
                // main inventory items move to the hotbar and hotbar items move to the main
                // inventory.
                if (canSmelt(slotStack)) {
                    if (!this.m_38903_(slotStack, 0, 1, false)) {
                        return ItemStack.f_41583_;
                    }
                } else if (slotId >= 2 && slotId < 29) {
                    if (!this.m_38903_(slotStack, 29, 38, false)) {
                        return ItemStack.f_41583_;
                    }
                } else if (slotId >= 29 && slotId < 38 && !this.m_38903_(slotStack, 2, 29, false)) {
                    return ItemStack.f_41583_;
                }
            } else if (!this.m_38903_(slotStack, 2, 29, false)) {
                return ItemStack.f_41583_;
            }

            if (slotStack.m_41619_()) {
                slot.m_269060_(ItemStack.f_41583_);
            } else {
                slot.m_6654_();
            }

            // An unchanged count means nothing moved, so an empty stack is returned instead of the
            // copy.
            if (slotStack.m_41613_() == original.m_41613_()) {
                return ItemStack.f_41583_;
            }

            slot.m_142406_(player, slotStack);
        }

        return original;
    }

    protected boolean canSmelt(ItemStack stack) {
        // An etherium steak qualifies without a recipe only when m_41768_ holds. Every other stack
        // needs a RecipeType.f_44108_ recipe that matches it alone.
        if (stack.m_150930_(EnigmaticDelightItems.ETHERIUM_STEAK) && stack.m_41768_()) {
            return true;
        }
        return this.level.m_7465_().m_44015_(RecipeType.f_44108_, new SimpleContainer(stack), this.level).isPresent();
    }

    public int getCookingProgress() {
        int progress = this.data.m_6413_(0);
        int total = this.data.m_6413_(1);
        // Scales data 0 against data 1 into 0-24 with integer division. For example, 100 of 200
        // gives 100 * 24 / 200 = 12. Either value being zero yields 0, which also avoids dividing
        // by zero.
        return total != 0 && progress != 0 ? progress * 24 / total : 0;
    }

    @Override
    public boolean m_6032_(Recipe<? super Container> recipe) {
        return recipe.m_5818_(this.container, this.level);
    }

    /**
     * Slot 1 is reported as the result slot, alongside a 1-by-1 grid and 2 slots in total.
     */
    public int m_6636_() {
        return 1;
    }
    @Override
    public int m_6635_() {
        return 1;
    }
    @Override
    public int m_6656_() {
        return 1;
    }

    @Override
    public int m_6653_() {
        return 2;
    }

    @Override
    public RecipeBookType m_5867_() {
        return this.recipeBookType;
    }

    @Override
    public boolean m_142157_(int index) {
        // Returns true for every index except 1, the value m_6636_ returns.
        return index != this.m_6636_();
    }

    @Override
    public boolean m_6875_(Player player) {
        return this.container.m_6542_(player);
    }

    public static class ResultSlot extends Slot {
        private final Player player;
        /**
         * Items taken since the last m_5845_ call, which hands this count on and resets it to 0.
         */
        private int removeCount;

        public ResultSlot(Player player, Container container, int index, int x, int y) {
            super(container, index, x, y);
            this.player = player;
        }

        public boolean m_5857_(ItemStack stack) {
            // Nothing can be placed into the output slot.
            return false;
        }

        @Override
        public ItemStack m_6201_(int amount) {
            if (this.m_6657_()) {
                // Counts at most what the slot holds. For example, asking for 64 from a stack of
                // 10 adds 10.
                this.removeCount += Math.min(amount, this.m_7993_().m_41613_());
            }
            return super.m_6201_(amount);
        }

        @Override
        public void m_142406_(Player player, ItemStack stack) {
            this.m_5845_(stack);
            super.m_142406_(player, stack);
        }

        protected void m_7169_(ItemStack stack, int amount) {
            this.removeCount += amount;
            this.m_5845_(stack);
        }

        protected void m_5845_(ItemStack stack) {
            stack.m_41678_(this.player.m_9236_(), this.player, this.removeCount);
            if (this.player instanceof ServerPlayer serverplayer) {
                // Rewards happen only for a server player and only when the slot's container is an
                // EtheriumStoveBlockEntity. The SimpleContainer made by the buffer constructor
                // never qualifies.
                if (this.f_40218_ instanceof EtheriumStoveBlockEntity blockEntity) {
                    blockEntity.awardUsedRecipesAndPopExperience(serverplayer);
                }
            }

            // The reset comes before the event, so the next removal starts counting from zero.
            this.removeCount = 0;
            ForgeEventFactory.firePlayerSmeltedEvent(this.player, stack);
        }
    }
}
