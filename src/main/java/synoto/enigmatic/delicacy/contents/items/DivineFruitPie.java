/*
 * Defines a cursed, always-glinting bowl food and a nested block item for the placeable pie. Only
 * players accepted by SuperAddonHandler.isOKOne can eat the food. When a server player finishes
 * eating, affectConsumer draws one random float and passes it through three persistent-flag checks
 * in a fixed order: ring slot, then charm slot, then ultimate charm slot. Each slot already
 * unlocked shifts the roll toward the later bands. Every meal also adds 200 betrayal through
 * BlessRing.Helper and plays a sound at the player, whether or not a slot unlocks.
 */
package synoto.enigmatic.delicacy.contents.items;

import synoto.enigmatic.addon.api.items.IBetrayed;
import synoto.enigmatic.addon.contents.items.BlessRing;
import synoto.enigmatic.addon.handlers.SuperAddonHandler;
import synoto.enigmatic.delicacy.contents.EnigmaticFoods;
import synoto.enigmatic.delicacy.contents.blocks.DefaultBlockItem;
import synoto.enigmatic.delicacy.handlers.SuperDelightHandler;

import com.aizistral.enigmaticlegacy.EnigmaticLegacy;
import com.aizistral.enigmaticlegacy.api.items.ICursed;
import com.aizistral.enigmaticlegacy.handlers.SuperpositionHandler;
import com.aizistral.enigmaticlegacy.helpers.ItemLoreHelper;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.Vanishable;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import vectorwing.farmersdelight.common.item.ConsumableItem;
import vectorwing.farmersdelight.common.registry.ModItems;

public class DivineFruitPie extends ConsumableItem implements ICursed, IBetrayed, Vanishable {

    public DivineFruitPie() {
        // Food properties come from EnigmaticFoods.DIVINE_FRUIT_PIE, wrapped as bowl food with
        // fire resistance and the LEGENDARY rarity.
        super(ModItems.bowlFoodItem(EnigmaticFoods.DIVINE_FRUIT_PIE.m_38767_())
                        .m_41486_().m_41497_(EnigmaticLegacy.LEGENDARY),
                true);
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public void m_7373_(ItemStack stack, @Nullable Level worldIn, List<Component> list, TooltipFlag flagIn) {
        // Full lore and the parent's food tooltip show only while Shift is held; otherwise a
        // hold-Shift hint is shown.
        if (Screen.m_96638_()) {
            ItemLoreHelper.addLocalizedString(list, "tooltip.enigmaticdelicacy.divineFruitPie");
            ItemLoreHelper.addLocalizedString(list, "tooltip.enigmaticlegacy.void");
            super.m_7373_(stack, worldIn, list, flagIn);
        } else {
            ItemLoreHelper.addLocalizedString(list, "tooltip.enigmaticlegacy.holdShift");
        }
        // Runs in both branches, so the void spacer and the cursed-only marker always end the
        // tooltip.
        ItemLoreHelper.addLocalizedString(list, "tooltip.enigmaticlegacy.void");
        ItemLoreHelper.indicateCursedOnesOnly(list);
    }

    /**
     * Always true, so the stack always renders with the enchantment glint.
     */
    @Override
    public boolean m_5812_(ItemStack stack) {
        return true;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level worldIn, Player playerIn, InteractionHand handIn) {
        // A rejected player gets a failed result holding their unchanged stack, so eating never
        // starts and affectConsumer is never reached for them.
        if (SuperAddonHandler.isOKOne(playerIn)) {
            return super.m_7203_(worldIn, playerIn, handIn);
        } else {
            return InteractionResultHolder.m_19098_(playerIn.m_21120_(handIn));
        }
    }

    @Override
    public void affectConsumer(ItemStack stack, Level level, LivingEntity consumer) {
        // Only server players are affected; any other consumer gets nothing, not even the betrayal
        // or the sound.
        if (consumer instanceof ServerPlayer serverPlayer) {
            // One roll picks which slot gets unlocked; already unlocked ones push the roll further up
            float random = consumer.m_217043_().m_188501_();
            if (SuperpositionHandler.getPersistentBoolean(serverPlayer, "ConsumedAstralFruit", false)) {
                // With the ring already unlocked, a roll of 0.12 becomes max(0.25, 0.02) = 0.25,
                // which then falls in the charm band below.
                random = Math.max(0.25f, random - 0.1f);
            } else if (random <= 0.25f) {
                SuperpositionHandler.setPersistentBoolean(serverPlayer, "ConsumedAstralFruit", true);
                SuperpositionHandler.unlockSpecialSlot("ring", serverPlayer);
            }
            if (SuperpositionHandler.getPersistentBoolean(serverPlayer, "ConsumedIchorBottle", false)) {
                // With both slots already unlocked, 0.3 goes to 0.25 and then to max(0.5, 0.15) =
                // 0.5, landing in the ultimate band; 0.95 goes to 0.85 and then 0.75, also landing
                // there.
                random = Math.max(0.5f, random - 0.1f);
            } else if (0.25f <= random && random <= 0.5f) {
                SuperpositionHandler.setPersistentBoolean(serverPlayer, "ConsumedIchorBottle", true);
                SuperpositionHandler.unlockSpecialSlot("charm", serverPlayer);
            }
            // A roll still above 0.75 here unlocks nothing, for example 0.9 with neither earlier
            // flag set. Each flag is set before its slot unlocks, so this method grants a slot at
            // most once.
            if (!SuperpositionHandler.getPersistentBoolean(serverPlayer, "ConsumedDivinePie", false) && 0.5f <= random && random <= 0.75f) {
                SuperpositionHandler.setPersistentBoolean(serverPlayer, "ConsumedDivinePie", true);
                SuperDelightHandler.unlockUltimateSlot("charm", serverPlayer);
            }
            // Betrayal and the sound apply on every server-side meal, including meals that unlock
            // nothing.
            BlessRing.Helper.addBetrayal(serverPlayer, 200);
            serverPlayer.m_9236_().m_5594_(null, serverPlayer.m_20183_(), SoundEvents.f_11736_, SoundSource.PLAYERS, 1.0F, 2.0F);
        }
    }

    /**
     * Placeable block form of the pie with the same cursed and betrayed markers and the same
     * constant glint, but with its own lore line.
     */
    public static class PieBlock extends DefaultBlockItem implements ICursed, IBetrayed {
        public PieBlock(Block block) {
            super(block, EnigmaticLegacy.LEGENDARY, 1);
        }

        @Override
        public boolean m_5812_(ItemStack stack) {
            return true;
        }

        @Override
        @OnlyIn(Dist.CLIENT)
        public void m_7373_(ItemStack stack, @Nullable Level worldIn, List<Component> list, TooltipFlag flagIn) {
            if (Screen.m_96638_()) {
                // Here the parent tooltip comes before the block's lore line, the reverse of the
                // food item's order.
                super.m_7373_(stack, worldIn, list, flagIn);
                ItemLoreHelper.addLocalizedString(list, "tooltip.enigmaticdelicacy.divineFruitPieBlock");
            } else {
                ItemLoreHelper.addLocalizedString(list, "tooltip.enigmaticlegacy.holdShift");
            }
            ItemLoreHelper.addLocalizedString(list, "tooltip.enigmaticlegacy.void");
            ItemLoreHelper.indicateCursedOnesOnly(list);
        }
    }
}
