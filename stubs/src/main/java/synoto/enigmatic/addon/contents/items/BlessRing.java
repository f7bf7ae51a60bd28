// Stand-in for the Enigmatic Addons' BlessRing: betrayal is a persistent integer counter on the player.
package synoto.enigmatic.addon.contents.items;

import com.aizistral.enigmaticlegacy.handlers.SuperpositionHandler;

import net.minecraft.world.entity.player.Player;

public class BlessRing {
    public static class Helper {
        public static final String BETRAYAL_TAG = "BlessRingBetrayal";

        public static int getBetrayal(Player player) {
            return SuperpositionHandler.getPersistentInteger(player, BETRAYAL_TAG, 0);
        }

        public static void addBetrayal(Player player, int amount) {
            SuperpositionHandler.setPersistentInteger(player, BETRAYAL_TAG, getBetrayal(player) + amount);
        }
    }
}
