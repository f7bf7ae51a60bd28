/*
 * Makes an edible item tied to EnigmaticDelightBlocks.ENCHANTED_BERRY_BUSH through
 * ItemNameBlockItem. When a player eats it, server-side code passes them a small random amount
 * through m_6756_ and plays a sound. The tooltip depends on shift state.
 */
package synoto.enigmatic.delicacy.contents.items;

import synoto.enigmatic.delicacy.contents.EnigmaticFoods;
import synoto.enigmatic.delicacy.registries.EnigmaticDelightBlocks;

import com.aizistral.enigmaticlegacy.helpers.ItemLoreHelper;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemNameBlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import vectorwing.farmersdelight.common.registry.ModItems;

public class EnchantedBerries extends ItemNameBlockItem {
    public EnchantedBerries() {
        super(EnigmaticDelightBlocks.ENCHANTED_BERRY_BUSH,
                ModItems.foodItem(EnigmaticFoods.ENCHANTED_BERRIES)
                        .m_41497_(Rarity.UNCOMMON));
    }

    /**
     * Returns true for every stack, whatever it holds.
     */
    public boolean m_5812_(ItemStack stack) {
        return true;
    }

    @OnlyIn(Dist.CLIENT)
    public void m_7373_(ItemStack stack, @Nullable Level worldIn, List<Component> list, TooltipFlag flagIn) {
        // Screen.m_96638_() picks between the detailed lore line and the generic holdShift prompt
        // key.
        if (Screen.m_96638_()) {
            ItemLoreHelper.addLocalizedString(list, "tooltip.enigmaticdelicacy.enchantedBerries");
        } else {
            ItemLoreHelper.addLocalizedString(list, "tooltip.enigmaticlegacy.holdShift");
        }
    }

    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity consumer) {
        // Effects run only when level.f_46443_ is false, and before any shrinking, so the stack
        // passed in is still whole.
        if (!level.f_46443_) {
            this.affectConsumer(stack, level, consumer);
        }

        // An edible stack goes through the inherited consumption; otherwise the steps below fire
        // the criterion, record the stat and remove one item by hand.
        if (stack.m_41614_()) {
            super.m_5922_(stack, level, consumer);
        } else {
            Player player = consumer instanceof Player ? (Player) consumer : null;

            if (player instanceof ServerPlayer) {
                CriteriaTriggers.f_10592_.m_23682_((ServerPlayer) player, stack);
            }

            if (player != null) {
                player.m_36246_(Stats.f_12982_.m_12902_(this));
                // Players with the f_35937_ ability keep their item; every other player loses
                // exactly one.
                if (!player.m_150110_().f_35937_) {
                    stack.m_41774_(1);
                }
            }
        }

        return stack;
    }

    public void affectConsumer(ItemStack stack, Level world, LivingEntity consumer) {
        // Consumers that are not players get nothing and no sound is played.
        if (consumer instanceof Player player) {
            RandomSource random = consumer.m_217043_();
            // m_6756_ receives random.m_188503_(3) + 1, so a roll of 2 gives 3; the pitch is 0.6
            // plus 0.6 times random.m_188501_().
            player.m_6756_(random.m_188503_(3) + 1);
            world.m_5594_(null, player.m_20183_(), SoundEvents.f_11871_, SoundSource.PLAYERS, 1.0F, random.m_188501_() * 0.6F + 0.6F);
        }
    }
}
