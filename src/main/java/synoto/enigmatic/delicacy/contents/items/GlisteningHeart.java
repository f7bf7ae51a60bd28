/*
 * Protective item with 100 durability that works through two Forge event handlers, both gated by
 * canProtect: the player must carry the heart, it must not be fully worn, and it must not be on
 * cooldown. An attack larger than a configured share of current health is cancelled outright, with
 * knockback and a cooldown. Other damage is cut by a configured share, and the amount removed is
 * charged to the heart's durability. inventoryTick links the two states: a fully worn heart starts
 * the cooldown, and the cooldown restores durability.
 */
package synoto.enigmatic.delicacy.contents.items;

import synoto.enigmatic.addon.handlers.SuperAddonHandler;
import synoto.enigmatic.delicacy.registries.EnigmaticDelightItems;

import com.aizistral.enigmaticlegacy.api.generic.SubscribeConfig;
import com.aizistral.enigmaticlegacy.handlers.SuperpositionHandler;
import com.aizistral.enigmaticlegacy.helpers.ItemLoreHelper;
import com.aizistral.enigmaticlegacy.items.generic.ItemBase;
import com.aizistral.enigmaticlegacy.items.generic.ItemBaseCurio;
import com.aizistral.omniconfig.wrappers.Omniconfig;
import com.aizistral.omniconfig.wrappers.OmniconfigWrapper;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class GlisteningHeart extends ItemBase {

    /**
     * These parameters are assigned by onConfig. Resistance and threshold are capped at 90 and
     * default to 75 and 60, and the cooldown defaults to 240 ticks.
     */
    public static Omniconfig.PerhapsParameter damageResistance;
    public static Omniconfig.PerhapsParameter resistanceThreshold;
    public static Omniconfig.IntParameter cooldown;

    public GlisteningHeart() {
        super(ItemBaseCurio.getDefaultProperties().m_41497_(Rarity.RARE).m_41503_(100));
        MinecraftForge.EVENT_BUS.register(this);
    }

    @SubscribeConfig
    public static void onConfig(OmniconfigWrapper builder) {
        builder.pushPrefix("GlisteningHeartofProtection");
        cooldown = builder.comment("The protection skill cooldown of Glistening Heart of Protection.")
                .getInt("Cooldown", 240);
        damageResistance = builder.comment("The damage resistance when equipped Glistening Heart of Protection.")
                .max(90).getPerhaps("DamageResistance", 75);
        resistanceThreshold = builder.comment("The resistance threshold to fully resist when equipped Glistening Heart of Protection.")
                .max(90).getPerhaps("ResistanceThreshold", 60);
        builder.popPrefix();
    }

    /**
     * Returns false when the player has no heart. Otherwise it reads the stack through
     * SuperAddonHandler.getItem and requires its damage to be below max and the registered heart
     * item to be off cooldown.
     */
    public static boolean canProtect(Player player) {
        if (SuperpositionHandler.hasItem(player, EnigmaticDelightItems.GLISTENING_HEART)) {
            ItemStack stack = SuperAddonHandler.getItem(player, EnigmaticDelightItems.GLISTENING_HEART);
            return stack.m_41773_() < stack.m_41776_()
                    && !player.m_36335_().m_41519_(EnigmaticDelightItems.GLISTENING_HEART);
        } else {
            return false;
        }
    }

    @Override
    public void m_6883_(ItemStack stack, Level level, Entity entity, int slot, boolean selected) {
        if (entity instanceof Player player) {
            // Durability is restored while on cooldown; a fully worn heart starts the cooldown
            if (player.m_36335_().m_41519_(this)) stack.m_41721_(0);
            if (stack.m_41773_() == stack.m_41776_())
                player.m_36335_().m_41524_(this, cooldown.getValue());
        }
    }

    @Override
    public CreativeModeTab getCreativeTab() {
        return null;
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public void m_7373_(ItemStack stack, @Nullable Level worldIn, List<Component> list, TooltipFlag flagIn) {
        // The cooldown line is converted to seconds: 240 ticks gives 12.0 before minimizeNumber.
        ItemLoreHelper.addLocalizedString(list, "tooltip.enigmaticdelicacy.glisteningHeart1", ChatFormatting.GOLD, damageResistance + "%");
        ItemLoreHelper.addLocalizedString(list, "tooltip.enigmaticdelicacy.glisteningHeart2", ChatFormatting.GOLD, resistanceThreshold + "%");
        ItemLoreHelper.addLocalizedString(list, "tooltip.enigmaticdelicacy.glisteningHeart3");
        ItemLoreHelper.addLocalizedString(list, "tooltip.enigmaticdelicacy.glisteningHeart4", ChatFormatting.GOLD, minimizeNumber(cooldown.getValue() / 20.0));
    }

    /**
     * Lowest priority lets other handlers adjust the amount first, so the cut applies to the final
     * figure.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public void onLivingDamage(LivingDamageEvent event) {
        if (event.getEntity() instanceof Player player && canProtect(player)) {
            // The share is floored. With a modifier of 0.75, a 10-damage hit gives resist 7, so
            // the player takes 3 and the heart loses 7 durability. A 1-damage hit gives 0, so
            // nothing changes.
            int resist = Mth.m_14143_(event.getAmount() * damageResistance.getValue().asModifier());
            ItemStack stack = SuperAddonHandler.getItem(player, EnigmaticDelightItems.GLISTENING_HEART);
            if (resist > 0) {
                event.setAmount(event.getAmount() - resist);
                // Wears to its maximum damage at most, never breaks, so the cooldown can start.
                stack.m_41721_(Math.min(stack.m_41773_() + resist, stack.m_41776_()));
            }
        }
    }

    @SubscribeEvent
    public void onPlayerHurt(LivingAttackEvent event) {
        // The threshold uses current health: at 20 health and a 0.6 modifier, only attacks above
        // 12 are blocked.
        if (event.getEntity() instanceof Player player && canProtect(player)
                && event.getAmount() > event.getEntity().m_21223_() * resistanceThreshold.getValue().asModifier()) {
            // Only a living direct source is pushed back, with strength 0.6 along the horizontal
            // line from the player to it. Projectiles and environmental damage are still cancelled
            // but push nothing.
            if (event.getSource().m_7640_() instanceof LivingEntity attacker) {
                attacker.m_147240_(0.6, player.m_20185_() - attacker.m_20185_(), player.m_20189_() - attacker.m_20189_());
            }
            // Cancelling the attack event stops the hit entirely, so onLivingDamage never sees it
            // and the heart loses no durability.
            event.setCanceled(true);
            // The cooldown makes canProtect false until it ends, and while it runs inventoryTick
            // resets durability to 0.
            player.m_36335_().m_41524_(this, cooldown.getValue());
        }
    }
}
