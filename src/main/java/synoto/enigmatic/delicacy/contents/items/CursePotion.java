/*
 * Defines a single-stack drinkable item that, when finished, shows recall particles to nearby
 * clients and, on the server, flags and strips the health curse effect from a player. Use starts
 * through m_7203_, lasts 48 via m_8105_, and ends in m_5922_, which decides which stack is
 * returned. setEffectCleanable is public and static, so the persistent flag can also be set from
 * outside this class.
 */
package synoto.enigmatic.delicacy.contents.items;

import synoto.enigmatic.delicacy.registries.EnigmaticDelightEffects;

import com.aizistral.enigmaticlegacy.EnigmaticLegacy;
import com.aizistral.enigmaticlegacy.helpers.ItemLoreHelper;
import com.aizistral.enigmaticlegacy.items.generic.ItemBasePotion;
import com.aizistral.enigmaticlegacy.packets.clients.PacketRecallParticles;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.network.PacketDistributor;

import vectorwing.farmersdelight.common.item.ConsumableItem;

public class CursePotion extends ConsumableItem {

    public CursePotion() {
        super(ItemBasePotion.getDefaultProperties().m_41487_(1).m_41497_(Rarity.EPIC).m_41486_().m_41495_(Items.f_42590_));
    }

    @OnlyIn(Dist.CLIENT)
    public boolean m_5812_(ItemStack stack) {
        return true;
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public void m_7373_(ItemStack itemStack, @Nullable Level worldIn, List<Component> lore, TooltipFlag flagIn) {
        if (Screen.m_96638_()) {
            ItemLoreHelper.addLocalizedString(lore, "tooltip.enigmaticdelicacy.cursePotion");
        } else {
            ItemLoreHelper.addLocalizedString(lore, "tooltip.enigmaticlegacy.holdShift");
        }
    }

    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        // Particles go to every client within 32 blocks of the drinker in the same dimension, for
        // any entity; only the server sends them.
        if (!level.f_46443_) EnigmaticLegacy.packetInstance.send(
                PacketDistributor.NEAR.with(() -> new PacketDistributor.TargetPoint(entity.m_20185_(), entity.m_20186_(),
                        entity.m_20189_(), 32.0D, entity.m_9236_().m_46472_())), new PacketRecallParticles(entity.m_20185_(), entity.m_20186_(),
                entity.m_20189_(), 64, true));

        if (entity instanceof Player player) {
            // Runs only when the player has the effect and level.m_5776_() is false; the flag is
            // written before m_21195_, so it is already present while the effect is removed.
            if (player.m_21023_(EnigmaticDelightEffects.HEALTH_CURSE_EFFECT) && !level.m_5776_()) {
                setEffectCleanable(player);
                player.m_21195_(EnigmaticDelightEffects.HEALTH_CURSE_EFFECT);
            }
            // When m_150110_().f_35937_ is true the original stack is returned untouched;
            // otherwise, and for non-player entities, the result of getCraftingRemainingItem is
            // returned.
            if (player.m_150110_().f_35937_) return stack;
        }
        return this.getCraftingRemainingItem(stack);
    }

    public int m_8105_(ItemStack stack) {
        return 48;
    }

    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.DRINK;
    }

    public InteractionResultHolder<ItemStack> m_7203_(Level worldIn, Player playerIn, InteractionHand handIn) {
        // m_6672_ is called before the superclass method runs, so use begins whatever super
        // returns.
        playerIn.m_6672_(handIn);
        return super.m_7203_(worldIn, playerIn, handIn);
    }

    public static void setEffectCleanable(LivingEntity living) {
        // Only sets the boolean; this class never reads or clears ClearHealthCurse.
        living.getPersistentData().m_128379_("ClearHealthCurse", true);
    }
}
