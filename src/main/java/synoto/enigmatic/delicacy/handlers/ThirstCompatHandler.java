/*
 * Registers the mod's foods and drinks, plus a few from related mods, with the Thirst mod when it
 * fires its value registration event.
 */
package synoto.enigmatic.delicacy.handlers;

import synoto.enigmatic.addon.registries.EnigmaticAddonItems;
import synoto.enigmatic.delicacy.registries.EnigmaticDelightItems;

import com.aizistral.enigmaticlegacy.registries.EnigmaticItems;

import dev.ghen.thirst.foundation.common.event.RegisterThirstValueEvent;

import net.minecraftforge.eventbus.api.SubscribeEvent;

import org.jetbrains.annotations.NotNull;

public class ThirstCompatHandler {
    public ThirstCompatHandler() {
    }

    @SubscribeEvent
    public void onRegisterThirst(@NotNull RegisterThirstValueEvent event) {
        event.addFood(EnigmaticItems.ASTRAL_FRUIT, 2, 10);
        event.addFood(EnigmaticDelightItems.CURSE_POTION, 8, 16);
        event.addFood(EnigmaticDelightItems.ASTRAL_POPSICLE, 9, 7);
        event.addFood(EnigmaticDelightItems.ASTRAL_FRUIT_SLICE, 2, 8);
        event.addFood(EnigmaticDelightItems.ENIGMATIC_FRUIT, 2, 2);
        event.addFood(EnigmaticDelightItems.ENIGMATIC_CREAM, 4, 4);
        event.addFood(EnigmaticDelightItems.BLOODY_CUSTARD, 9, 6);
        event.addFood(EnigmaticDelightItems.STICKY_PIE_SLICE, 2, 1);
        event.addFood(EnigmaticDelightItems.BALANCED_STEWED_SOUP, 6, 6);
        event.addFood(EnigmaticDelightItems.DIVINE_FRUIT_PIE, 4, 20);
        event.addFood(EnigmaticDelightItems.ABYSSAL_STEW, 6, 2);

        event.addDrink(EnigmaticItems.ICHOR_BOTTLE, 6, 100);
        event.addDrink(EnigmaticAddonItems.ASTRAL_POTION, 10, 10);
        event.addDrink(EnigmaticDelightItems.PURIFIED_DRAGON_BREATH, 8, 6);
        event.addDrink(EnigmaticDelightItems.ICHOROOT_SOUP, 7, 5);
        event.addDrink(EnigmaticDelightItems.ASTRAL_TEA, 7, 4);
    }
}
