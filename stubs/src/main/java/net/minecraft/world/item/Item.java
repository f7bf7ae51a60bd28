// Stand-in for Minecraft 1.20.1's Item (with the Forge hooks the program uses): properties, use, eating, hooks.
package net.minecraft.world.item;

import java.util.*;
import javax.annotation.Nullable;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.ToolAction;

public class Item implements ItemLike {
    public static final Map<Block, Item> BY_BLOCK = new HashMap<>();
    private static final SoundEvent DRINK = SoundEvent.m_262824_(new ResourceLocation("minecraft", "entity.generic.drink"));
    private static final SoundEvent EAT = SoundEvent.m_262824_(new ResourceLocation("minecraft", "entity.generic.eat"));
    private final int maxStackSize, maxDamage;
    private final Rarity rarity;
    @Nullable private final FoodProperties food;
    @Nullable private final Item craftingRemainingItem;
    private final boolean fireResistant;

    public Item(Properties p) { maxStackSize = p.maxStackSize; maxDamage = p.maxDamage; rarity = p.rarity; food = p.food; craftingRemainingItem = p.craftingRemainingItem; fireResistant = p.fireResistant; }

    public Item m_5456_() { return this; }
    public ItemStack m_7968_() { return new ItemStack(this); }
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (!m_41472_()) return InteractionResultHolder.m_19100_(stack);
        // Here the instabuild ability lets a player eat when full; Minecraft's canEat checks
        // invulnerability instead.
        if (player.m_150110_().f_35937_ || food.m_38747_() || player.m_36324_().m_38721_()) { player.m_6672_(hand); return InteractionResultHolder.m_19096_(stack); }
        return InteractionResultHolder.m_19098_(stack);
    }
    public InteractionResult m_6225_(UseOnContext context) { return InteractionResult.PASS; }
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) { return m_41472_() ? entity.m_5584_(level, stack) : stack; }
    public void m_5929_(Level level, LivingEntity entity, ItemStack stack, int remaining) {}
    public void m_5551_(ItemStack stack, Level level, LivingEntity entity, int remaining) {}
    public int m_8105_(ItemStack stack) { return m_41472_() ? (food.m_38748_() ? 16 : 32) : 0; }
    public UseAnim m_6164_(ItemStack stack) { return m_41472_() ? UseAnim.EAT : UseAnim.NONE; }
    public void m_6883_(ItemStack stack, Level level, Entity entity, int slot, boolean selected) {}
    public void m_7836_(ItemStack stack, Level level, Player player) {}
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {}
    public boolean m_5812_(ItemStack stack) { return stack.m_41793_(); }
    public boolean m_8096_(BlockState state) { return false; }
    public boolean m_8120_(ItemStack stack) { return m_41459_() == 1 && m_41465_(); }
    public SoundEvent m_6023_() { return DRINK; }
    public SoundEvent m_6061_() { return EAT; }
    public boolean m_41472_() { return food != null; }
    @Nullable public FoodProperties m_41473_() { return food; }
    public int m_41459_() { return maxStackSize; }
    public int m_41462_() { return maxDamage; }
    public boolean m_41465_() { return maxDamage > 0; }
    /**
     * Enchantment is ignored here; Minecraft raises common and uncommon to rare, and rare to epic,
     * for an enchanted stack.
     */
    public Rarity m_41460_(ItemStack stack) { return rarity; }
    public boolean m_41470_() { return craftingRemainingItem != null; }

    public ItemStack getCraftingRemainingItem(ItemStack stack) { return m_41470_() ? new ItemStack(craftingRemainingItem) : ItemStack.f_41583_; }
    public boolean hasCraftingRemainingItem(ItemStack stack) { return m_41470_(); }
    public float getXpRepairRatio(ItemStack stack) { return 2.0F; }
    public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) { return enchantment.canApplyAtEnchantingTable(stack); }
    @Nullable public FoodProperties getFoodProperties(ItemStack stack, @Nullable LivingEntity entity) { return m_41473_(); }
    public boolean canPerformAction(ItemStack stack, ToolAction action) { return false; }
    /**
     * Gives the full namespaced id, where Minecraft's Item.toString gives only the path.
     */
    @Override public String toString() { ResourceLocation id = Items.idOf(this); return id != null ? id.toString() : super.toString(); }

    public static class Properties {
        int maxStackSize = 64, maxDamage; Rarity rarity = Rarity.COMMON; FoodProperties food; Item craftingRemainingItem; boolean fireResistant;
        public Properties m_41489_(FoodProperties f) { food = f; return this; }
        public Properties m_41487_(int n) { if (maxDamage > 0) throw new RuntimeException("Unable to have damage AND stack."); maxStackSize = n; return this; }
        public Properties m_41499_(int d) { return maxDamage == 0 ? m_41503_(d) : this; }
        public Properties m_41503_(int d) { maxDamage = d; maxStackSize = 1; return this; }
        public Properties m_41495_(Item i) { craftingRemainingItem = i; return this; }
        public Properties m_41497_(Rarity r) { rarity = r; return this; }
        public Properties m_41486_() { fireResistant = true; return this; }
    }
}
