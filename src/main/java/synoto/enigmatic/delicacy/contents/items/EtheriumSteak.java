/*
 * Reusable food with 8 durability. Each finished meal spends one point instead of shrinking the
 * stack, and the last point consumes it. finishUsingItem replays the eating steps by hand
 * (nutrition through a copy, the consume-item trigger, the use stat), then sets the player's
 * etherium shield capability tick to 320. The steak is fire resistant and rare, and it cannot be
 * enchanted.
 */
package synoto.enigmatic.delicacy.contents.items;

import synoto.enigmatic.addon.contents.objects.etheriumSheild.EtheriumShieldCapability;
import synoto.enigmatic.addon.contents.objects.etheriumSheild.IEtheriumShieldData;
import synoto.enigmatic.addon.handlers.SuperAddonHandler;
import synoto.enigmatic.delicacy.contents.EnigmaticFoods;

import com.aizistral.enigmaticlegacy.helpers.ItemLoreHelper;

import java.util.List;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.stats.Stats;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.LazyOptional;

import org.jetbrains.annotations.Nullable;

import vectorwing.farmersdelight.common.registry.ModItems;

public class EtheriumSteak extends Item {

    public EtheriumSteak() {
        super(ModItems.foodItem(EnigmaticFoods.ETHERIUM_STEAK)
                        .m_41497_(Rarity.RARE).m_41486_().m_41503_(8));
        MinecraftForge.EVENT_BUS.register(this);
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> list, TooltipFlag isAdvanced) {
        ItemLoreHelper.addLocalizedString(list, "tooltip.enigmaticdelicacy.etheriumSteak");
    }

    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity consumer) {
        if (consumer instanceof Player player) {
            // Eating a copy applies nutrition and effects while any shrink from the eat call lands
            // on the copy, which leaves the real stack intact.
            player.m_5584_(level, stack.m_41777_());
            if (player instanceof ServerPlayer serverPlayer) {
                CriteriaTriggers.f_10592_.m_23682_(serverPlayer, stack);
            }
            player.m_36246_(Stats.f_12982_.m_12902_(this));
            // Players with instant build, as in creative mode, spend no durability.
            if (!player.m_150110_().f_35937_) {
                // The break callback broadcasts the break event for the hand the player is using.
                stack.m_41622_(1, player, playerEntity -> playerEntity.m_21190_(player.m_7655_()));
                // The last bite consumes the steak instead of leaving a broken one
                if (stack.m_41773_() == stack.m_41776_()) {
                    stack.m_41774_(1);
                    stack.m_41721_(0);
                }
            }
            LazyOptional<IEtheriumShieldData> shieldData = SuperAddonHandler.getCapability(player, EtheriumShieldCapability.ETHERIUM_SHIELD_DATA);
            // Nothing happens when the player lacks the shield capability.
            shieldData.ifPresent(data -> data.setTick(320));
        }
        return stack;
    }

    @Override
    public boolean m_8120_(ItemStack stack) {
        return false;
    }
}
