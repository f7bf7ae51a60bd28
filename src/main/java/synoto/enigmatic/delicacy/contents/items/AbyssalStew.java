/*
 * Bowl food that starts the abyss boost and holds that boost's settings. onConfig creates four
 * parameters under the AbyssalStew prefix: the boost length in seconds and three percentages read
 * during the boost. Finishing the stew on the server sets the player's abyss tick from the
 * duration. getAbyssTick reads that tick back, and giveHeart hands out the abyssal heart.
 */
package synoto.enigmatic.delicacy.contents.items;

import synoto.enigmatic.addon.handlers.SuperAddonHandler;
import synoto.enigmatic.delicacy.contents.EnigmaticFoods;
import synoto.enigmatic.delicacy.contents.objects.abyss.AbyssDataCapability;
import synoto.enigmatic.delicacy.contents.objects.abyss.IAbyssData;

import com.aizistral.enigmaticlegacy.api.generic.SubscribeConfig;
import com.aizistral.enigmaticlegacy.registries.EnigmaticItems;
import com.aizistral.omniconfig.wrappers.Omniconfig;
import com.aizistral.omniconfig.wrappers.OmniconfigWrapper;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;
import net.minecraftforge.items.ItemHandlerHelper;

import vectorwing.farmersdelight.common.item.ConsumableItem;
import vectorwing.farmersdelight.common.registry.ModItems;

/**
 * Eaten by a server player, it starts the abyss boost: the player's abyss tick is set to the
 * configured duration, counted down each player tick, and an abyssal heart is given as it ends.
 */
public class AbyssalStew extends ConsumableItem {
    /**
     * These static parameters stay null until onConfig has run, so they must not be read before
     * the config loads.
     */
    public static Omniconfig.IntParameter duration;
    public static Omniconfig.PerhapsParameter theInfinitumDisAttackProbability;
    public static Omniconfig.PerhapsParameter eldritchAmuletDamageBoost;
    public static Omniconfig.PerhapsParameter eldritchAmuletDamageResistance;

    public AbyssalStew() {
        super(ModItems.bowlFoodItem(EnigmaticFoods.ABYSS_STEW.m_38767_()).m_41497_(Rarity.EPIC), true);
    }

    @SubscribeConfig
    public static void onConfig(OmniconfigWrapper builder) {
        builder.pushPrefix("AbyssalStew");
        // At least 1 second. The default of 300 seconds becomes 6000 ticks when the stew is
        // finished.
        duration = builder.comment("The duration of the abyss boost after eating Abyssal Stew. Measured in seconds.")
                .min(1).getInt("Duration", 300);
        theInfinitumDisAttackProbability = builder.comment("The chance that The Infinitum cancels an attack on its worthy holder during the abyss boost.")
                .max(100).getPerhaps("TheInfinitumDisAttackProbability", 30);
        eldritchAmuletDamageBoost = builder.comment("The damage boost of Eldritch Amulet during the abyss boost.")
                .getPerhaps("EldritchAmuletDamageBoost", 30);
        eldritchAmuletDamageResistance = builder.comment("The damage resistance of Eldritch Amulet during the abyss boost.")
                .max(100).getPerhaps("EldritchAmuletDamageResistance", 30);
        builder.popPrefix();
    }

    /**
     * The player's abyss ticks left, 0 when the player has no abyss data.
     */
    public static int getAbyssTick(Player player) {
        return SuperAddonHandler.getCapability(player, AbyssDataCapability.ABYSS_DATA).map(IAbyssData::getTick).orElse(0);
    }

    public static void giveHeart(Player player) {
        // The heart goes into the player's inventory, or is dropped at the player when there is no
        // room.
        ItemHandlerHelper.giveItemToPlayer(player, new ItemStack(EnigmaticItems.ABYSSAL_HEART));
    }

    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity consumer) {
        // Only server players start the boost, and a player without abyss data gets nothing.
        // Seconds times 20 gives ticks, for example 300 becomes 6000. Eating again overwrites the
        // remaining ticks rather than adding to them.
        if (consumer instanceof ServerPlayer player) {
            SuperAddonHandler.getCapability(player, AbyssDataCapability.ABYSS_DATA).ifPresent(data -> data.setTick(duration.getValue() * 20));
        }
        return super.m_5922_(stack, level, consumer);
    }
}
