/*
 * Adjusts the food values AppleSkin displays so they match what the astral cruet does. When the
 * player carries the cruet, the hunger of the event's already-modified food values is scaled by
 * the cruet's nutrition modifier, and saturation is left as it was.
 */
package synoto.enigmatic.delicacy.handlers;

import synoto.enigmatic.delicacy.contents.items.AstralCruet;
import synoto.enigmatic.delicacy.registries.EnigmaticDelightBlocks;

import com.aizistral.enigmaticlegacy.handlers.SuperpositionHandler;

import net.minecraft.util.Mth;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import org.jetbrains.annotations.NotNull;

import squeek.appleskin.api.event.FoodValuesEvent;
import squeek.appleskin.api.food.FoodValues;

public class AppleSkinCompatHandler {
    @SubscribeEvent
    public void foodValues(@NotNull FoodValuesEvent event) {
        if (SuperpositionHandler.hasItem(event.player, EnigmaticDelightBlocks.ASTRAL_CRUET.m_5456_())) {
            // The scaled float is turned back into an int through Mth.m_14143_ before it replaces
            // the hunger value.
            int newHunger = Mth.m_14143_(event.modifiedFoodValues.hunger * AstralCruet.extraNutritionModifier.getValue().asModifier(true));
            event.modifiedFoodValues = new FoodValues(newHunger, event.modifiedFoodValues.saturationModifier);
        }
    }
}
