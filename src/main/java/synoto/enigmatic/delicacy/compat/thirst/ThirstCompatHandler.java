/*
 * Links the mod to a thirst mod. It offers a client-side check for whether a player has any thirst
 * left, and an event listener that assigns thirst values to the mod's foods and drinks.
 */
package synoto.enigmatic.delicacy.compat.thirst;

import synoto.enigmatic.delicacy.registries.DelicacyItems;

import cn.mlus.thirst.content.thirst.PlayerThirst;

import dev.ghen.thirst.foundation.common.capability.ModAttachment;
import dev.ghen.thirst.foundation.common.event.RegisterThirstValueEvent;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.bus.api.SubscribeEvent;

import org.jetbrains.annotations.NotNull;

public class ThirstCompatHandler {
    @OnlyIn(Dist.CLIENT)
    public static boolean hasEnoughThirst(Player player) {
        PlayerThirst thirst = player.getData(ModAttachment.PLAYER_THIRST);
        return thirst.getThirst() > 0;
    }

    @SubscribeEvent
    public void onRegisterThirst(@NotNull RegisterThirstValueEvent event) {
        event.addFood(DelicacyItems.ENIGMATIC_FRUIT.get(), 2, 2);
        event.addFood(DelicacyItems.ENIGMATIC_JAM.get(), 3, 2);
        event.addFood(DelicacyItems.ENIGMATIC_CREAM.get(), 4, 4);

        event.addFood(DelicacyItems.ASTRAL_FRUIT_SLICE.get(), 2, 5);
        event.addFood(DelicacyItems.CELESTIAL_CUSTARD.get(), 9, 6);
        event.addFood(DelicacyItems.MAGIC_POPSICLE.get(), 7, 5);
        event.addFood(DelicacyItems.STARLIGHT_SALAD.get(), 6, 4);
        event.addFood(DelicacyItems.DIVINE_FRUIT_PIE.get(), 6, 12);
        event.addFood(DelicacyItems.ABYSSAL_STEW.get(), 6, 4);

        event.addDrink(DelicacyItems.CURSE_POTION.get(), 5, 1);
        event.addDrink(DelicacyItems.ICHOROOT_SOUP.get(), 7, 5);
        event.addDrink(DelicacyItems.ASTRAL_TEA.get(), 7, 4);
        event.addDrink(DelicacyItems.GLISTENING_TEA.get(), 7, 5);
        event.addDrink(DelicacyItems.HARMONIOUS_GRAIL.get(), 3, 2);
    }
}
