/*
 * Hooks gameplay events for this mod through static listeners that the `@EventBusSubscriber`
 * annotation registers. It adds one rare wandering-trader offer and two anvil recipes. On cloning
 * and on level join it pushes the player's attachment data to that player's client, so the client
 * copy matches the server. It also registers the mod's commands when the dispatcher is built.
 */
package synoto.enigmatic.delicacy.handlers;

import synoto.enigmatic.delicacy.contents.attachement.DelicacyData;
import synoto.enigmatic.delicacy.contents.command.EnigmaticFoodCommands;
import synoto.enigmatic.delicacy.packets.client.DelicacyDataSyncPacket;
import synoto.enigmatic.delicacy.registries.DelicacyAttachments;
import synoto.enigmatic.delicacy.registries.DelicacyItems;
import synoto.enigmatic.legacy.registries.EnigmaticItems;

import com.mojang.brigadier.CommandDispatcher;

import java.util.List;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.trading.ItemCost;
import net.minecraft.world.item.trading.MerchantOffer;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.event.AnvilUpdateEvent;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.village.WandererTradesEvent;
import net.neoforged.neoforge.network.PacketDistributor;

import org.jetbrains.annotations.NotNull;

@Mod("enigmaticdelicacy")
@EventBusSubscriber(modid = "enigmaticdelicacy")
public class DelicacyEventHandler {

    @SubscribeEvent
    private static void onWandererTradesEvent(@NotNull WandererTradesEvent event) {
        // The list from the event is added to in place. Whatever is appended here becomes part of
        // the trader's rare-trade pool.
        List<VillagerTrades.ItemListing> rareTrades = event.getRareTrades();
        // The offer is 9 emeralds for one enigmatic seed. It can be used twice, gives 5 trade
        // experience and has a price multiplier of 0.25.
        rareTrades.add((trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 9),
                DelicacyItems.ENIGMATIC_SEED.toStack(), 2, 5, 0.25F));
    }

    @SubscribeEvent
    private static void onAnvilChange(@NotNull AnvilUpdateEvent event) {
        Player player = event.getPlayer();
        ItemStack left = event.getLeft();
        ItemStack right = event.getRight();
        // The player's current level feeds the cost below, so the required level grows with the
        // player.
        int level = player.experienceLevel;
        // Both slots must be filled. The left item can match at most one of the two recipes below,
        // so they never overwrite each other.
        if (!left.isEmpty() && !right.isEmpty()) {
            if (left.is(DelicacyItems.CURSE_BLADE) && right.is(DelicacyItems.CURSED_SOUL_FRAGMENT)) {
                // `toStack()` builds a fresh stack, so enchantments and other components on the
                // input are not carried into the output.
                ItemStack output = DelicacyItems.CURSE_CRYSTAL_KNIFE.toStack();
                event.setOutput(output);
                // The cost is at least 20 and otherwise equal to the player's level. A level-35
                // player pays 35 levels, while a level-10 player sees 20 and cannot afford it.
                event.setCost(Math.max(20, level));
                // A material cost of 1 takes only one fragment from the right slot, leaving the
                // rest of a larger stack.
                event.setMaterialCost(1);
            }
            if (left.is(EnigmaticItems.UNWITNESSED_AMULET) && right.is(DelicacyItems.CURSED_SOUL_FRAGMENT)) {
                ItemStack output = DelicacyItems.CURSE_CRYSTAL_PENDANT.toStack();
                event.setOutput(output);
                event.setCost(Math.max(20, level));
                event.setMaterialCost(1);
            }
        }
    }

    @SubscribeEvent
    private static void onClone(PlayerEvent.@NotNull Clone event) {
        // Both checks limit this to the server side. The new player's data, already copied from the
        // original, has its steak tick cleared before it is sent to the new player's client.
        if (event.getEntity() instanceof ServerPlayer player && event.getOriginal() instanceof ServerPlayer original) {
            DelicacyData data = player.getData(DelicacyAttachments.DELICACY_DATA);
            data.setEtheriumSteakTick(0);
            // The whole saved data is sent, not just the reset field, so the client receives every
            // value.
            PacketDistributor.sendToPlayer(player, new DelicacyDataSyncPacket(data.save()));
        }
    }

    @SubscribeEvent
    private static void onEntityJoinWorld(@NotNull EntityJoinLevelEvent event) {
        // This runs each time a server-side player enters a level, including dimension changes, so
        // the client gets the saved data again on every join.
        if (event.getEntity() instanceof ServerPlayer player) {
            DelicacyData data = player.getData(DelicacyAttachments.DELICACY_DATA);
            PacketDistributor.sendToPlayer(player, new DelicacyDataSyncPacket(data.save()));
        }
    }

    @SubscribeEvent
    private static void onCommandRegistry(@NotNull RegisterCommandsEvent event) {
        CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();
        // The dispatcher is rebuilt when commands are registered, so the commands are added to
        // each new one.
        EnigmaticFoodCommands.register(dispatcher);
    }

}
