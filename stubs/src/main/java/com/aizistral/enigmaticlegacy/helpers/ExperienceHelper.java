// Stand-in for Enigmatic Legacy's ExperienceHelper: reads the player's experience level.
package com.aizistral.enigmaticlegacy.helpers;

import net.minecraft.world.entity.player.Player;

public class ExperienceHelper {
    public static int getPlayerXPLevel(Player player) {
        return player.f_36078_;
    }
}
