/*
 * Shared helpers: one grants a player a single extra Curios "charm" slot, and the other measures
 * how hungry a player is on a scale from 0 to 1 for crit bonuses.
 */
package synoto.enigmatic.delicacy.handlers;

import com.aizistral.enigmaticlegacy.handlers.SuperpositionHandler;
import com.aizistral.enigmaticlegacy.registries.EnigmaticItems;

import java.util.Random;
import java.util.UUID;

import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;

import org.apache.commons.lang3.mutable.MutableBoolean;

import top.theillusivec4.curios.api.CuriosApi;

public class SuperDelightHandler {
    public static final Random RANDOM = new Random();
    /**
     * A fixed modifier id lets the slot grant be detected later, so it can be applied only once.
     */
    public static final UUID CHARM_SLOT_UUID = UUID.fromString("a38069c2-a0fd-616e-695a-eb64f402707d");

    /**
     * Any slot name other than "charm" throws. The method returns true only when the modifier was
     * newly added; a repeat call, or a player without a Curios inventory or charm handler, returns
     * false.
     */
    public static boolean unlockUltimateSlot(String slot, Player player) {
        if (!slot.equals("charm"))
            throw new IllegalArgumentException("Slot type '" + slot + "' is not supported!");

        MutableBoolean success = new MutableBoolean(false);
        CuriosApi.getCuriosInventory(player).ifPresent(handler -> {
            handler.getStacksHandler(slot).ifPresent(stacks -> {
                stacks.getModifiers();
                if (!stacks.getModifiers().containsKey(CHARM_SLOT_UUID)) {
                    stacks.addPermanentModifier(new AttributeModifier(CHARM_SLOT_UUID, "MasterSlot", 1, AttributeModifier.Operation.ADDITION));
                    success.setTrue();
                }
            });
        });

        return success.getValue();
    }

    /**
     * Example: food 5 gives (20-5)/20 = 0.75. With the berserk charm and m_21223_() at half of
     * m_21233_(), the result is 0.75*0.8 + 0.5*0.4 = 0.8. Food above 20 is capped, so the result
     * never goes below 0.
     */
    public static float getMissingFoodProperty(Player player) {
        int foodLevel = player.m_36324_().m_38702_();
        float missingFood = (20 - Math.min(foodLevel, 20)) / 20.0F;
        if (SuperpositionHandler.hasCurio(player, EnigmaticItems.BERSERK_CHARM)) {
            final float missingHealth = (player.m_21233_() - Math.min(player.m_21223_(), player.m_21233_())) / player.m_21233_();
            missingFood = (missingFood * 0.8F) + (missingHealth * 0.4F);
        }
        return missingFood;
    }
}
