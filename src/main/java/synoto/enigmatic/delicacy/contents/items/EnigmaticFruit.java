/*
 * Uncommon food item that also manages attributes on every tick. Its constructor registers the
 * instance on the Forge event bus, and on each server player tick it re-adds or removes the
 * modifier sets held by BloodyCustard, StickyPieSlice and PassionFriedRice, following persistent
 * flags. getColor exposes a float stored in the stack tag.
 */
package synoto.enigmatic.delicacy.contents.items;

import synoto.enigmatic.delicacy.contents.EnigmaticFoods;

import com.aizistral.enigmaticlegacy.handlers.SuperpositionHandler;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EnigmaticFruit extends Item {

    public EnigmaticFruit() {
        super(new Properties().m_41497_(Rarity.UNCOMMON).m_41489_(EnigmaticFoods.ENIGMATIC_FRUIT.m_38767_()));
        MinecraftForge.EVENT_BUS.register(this);
    }

    public static float getColor(ItemStack stack) {
        // A stack without a tag reads as 0.
        if (stack.m_41782_())
            return stack.m_41783_().m_128457_("AssignedColor");
        else
            return 0.000F;
    }

    @SubscribeEvent
    public void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase == TickEvent.Phase.END && event.player instanceof ServerPlayer serverPlayer) {
            // Modifiers are re-added each tick while the flag holds and removed otherwise, so a
            // changed flag takes effect on the next tick.
            if (SuperpositionHandler.getPersistentBoolean(serverPlayer, "ConsumedBloodyCustard", false)) {
                serverPlayer.m_21204_().m_22178_(BloodyCustard.MODIFIERS);
                // Every 100 ticks this heals 2% of max health, with a floor of 0.5: 20 max health
                // gives 0.4, raised to 0.5, and 50 gives 1.0.
                if (serverPlayer.f_19797_ % 100 == 0)
                    serverPlayer.m_5634_(Math.max(0.5f, serverPlayer.m_21233_() * 0.020f));
            } else serverPlayer.m_21204_().m_22161_(BloodyCustard.MODIFIERS);
            if (SuperpositionHandler.getPersistentBoolean(serverPlayer, "ConsumedStickyPie", false))
                serverPlayer.m_21204_().m_22178_(StickyPieSlice.MODIFIERS);
            else serverPlayer.m_21204_().m_22161_(StickyPieSlice.MODIFIERS);
            if (SuperpositionHandler.getPersistentBoolean(serverPlayer, "ConsumedPassionFriedRice", false))
                serverPlayer.m_21204_().m_22178_(PassionFriedRice.MODIFIERS);
            else serverPlayer.m_21204_().m_22161_(PassionFriedRice.MODIFIERS);
        }
    }
}
