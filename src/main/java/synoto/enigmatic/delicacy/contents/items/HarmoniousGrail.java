/*
 * Implements a reusable drink that, on each finished use, applies a bundle of mob effects on the
 * server, plays a sound and adds 10 damage for players lacking the f_35937_ ability. m_7203_
 * starts a use only while damage is below the maximum, and the finishing method swaps the stack
 * for EnigmaticItems.UNHOLY_GRAIL once damage reaches it. Effect durations scale with a multiplier
 * that SuperpositionHandler.isTheCursedOne doubles.
 */
package synoto.enigmatic.delicacy.contents.items;

import com.aizistral.enigmaticlegacy.handlers.SuperpositionHandler;
import com.aizistral.enigmaticlegacy.helpers.ItemLoreHelper;
import com.aizistral.enigmaticlegacy.registries.EnigmaticItems;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import vectorwing.farmersdelight.common.item.ConsumableItem;

public class HarmoniousGrail extends ConsumableItem {
    public HarmoniousGrail() {
        // Properties are built directly rather than from a food definition, and true is passed to
        // ConsumableItem as the second argument.
        super(new Item.Properties()
                .m_41487_(1)
                .m_41497_(Rarity.EPIC)
                .m_41486_()
                .m_41503_(256), true);
    }

    @OnlyIn(Dist.CLIENT)
    public void m_7373_(ItemStack stack, @Nullable Level worldIn, List<Component> list, TooltipFlag flagIn) {
        // Screen.m_96638_() selects either the two lore lines or the holdShift prompt.
        if (Screen.m_96638_()) {
            ItemLoreHelper.addLocalizedString(list, "tooltip.enigmaticdelicacy.harmoniousGrail1");
            ItemLoreHelper.addLocalizedString(list, "tooltip.enigmaticdelicacy.harmoniousGrail2");
        } else {
            ItemLoreHelper.addLocalizedString(list, "tooltip.enigmaticlegacy.holdShift");
        }
    }

    public ItemStack m_5922_(ItemStack stack, Level world, LivingEntity consumer) {
        // Effects are applied on the server only; the sound, game event, stat and damage steps
        // below run on both sides.
        if (!world.f_46443_) {
            affectConsumer(stack, world, consumer);
        }

        // Pitch is 1.0 plus 0.4 times the difference of two draws; draws of 0.9 and 0.4 give 1.2.
        world.m_6263_(null, consumer.m_20185_(), consumer.m_20186_(), consumer.m_20189_(),
                consumer.m_7866_(stack), SoundSource.NEUTRAL, 1.0F, 1.0F + (consumer.m_217043_().m_188501_() - consumer.m_217043_().m_188501_()) * 0.4F);
        consumer.m_146850_(GameEvent.f_157806_);

        if (consumer instanceof Player player) {
            player.m_36246_(Stats.f_12982_.m_12902_(this));
            if (player instanceof ServerPlayer serverPlayer) {
                CriteriaTriggers.f_10592_.m_23682_(serverPlayer, stack);
            }
            if (!player.m_150110_().f_35937_) {
                // Damage rises by 10 but is capped at m_41776_(), so it can land exactly on the
                // value the return check compares against.
                stack.m_41721_(Math.min(stack.m_41773_() + 10, stack.m_41776_()));
            }
        }

        // A stack at full damage is replaced by a new EnigmaticItems.UNHOLY_GRAIL; consumers that
        // are not players never add damage, so for them this happens only if the stack was already
        // full.
        return stack.m_41776_() == stack.m_41773_() ? new ItemStack(EnigmaticItems.UNHOLY_GRAIL) : stack;
    }

    public SoundEvent m_6023_() {
        return SoundEvents.f_11970_;
    }

    public int m_8105_(ItemStack stack) {
        return 32;
    }

    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.DRINK;
    }

    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        // Drinking needs some durability left. A fresh grail therefore allows 26 sips; the last,
        // from 250 damage, caps it at the maximum.
        if (stack.m_41776_() > stack.m_41773_()) {
            // Only this branch calls m_6672_ and returns a m_19096_ result; a full-damage stack
            // gets m_19098_ and starts nothing.
            player.m_6672_(hand);
            return InteractionResultHolder.m_19096_(stack);
        } else {
            return InteractionResultHolder.m_19098_(stack);
        }
    }

    public float getXpRepairRatio(ItemStack stack) {
        // A fixed ratio of 0.5, the same for every stack.
        return 0.5F;
    }

    public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {
        // Only these three enchantments are accepted at the table; any other is refused.
        return enchantment == Enchantments.f_44986_ || enchantment == Enchantments.f_44962_ || enchantment == Enchantments.f_44963_;
    }

    @Override
    public void affectConsumer(ItemStack stack, Level world, LivingEntity consumer) {
        // With the base multiplier of 20, the scaled effects last 60 * 20 = 1200 ticks; the cursed
        // doubling makes that 2400.
        int multiplier = 20;
        if (consumer instanceof Player player && SuperpositionHandler.isTheCursedOne(player)) {
            multiplier *= 2;
        }

        // The second f_19605_ call adds a longer, weaker instance of the same effect: 100 ticks at
        // amplifier 3, then 400 ticks at amplifier 0 with the base multiplier.
        consumer.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 5 * multiplier, 3, false, true));
        consumer.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 20 * multiplier, 0, false, true));
        consumer.m_7292_(new MobEffectInstance(MobEffects.f_19617_, 60 * multiplier, 2, false, true));
        consumer.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 60 * multiplier, 0, false, true));
        consumer.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 60 * multiplier, 2, false, true));
        consumer.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 60 * multiplier, 0, false, true));
        // The last three effects use fixed durations of 100, 35 and 60 ticks that the multiplier
        // does not change.
        consumer.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 100, 0, false, true));
        consumer.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 35, 2, false, true));
        consumer.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 60, 4, false, true));
    }
}
