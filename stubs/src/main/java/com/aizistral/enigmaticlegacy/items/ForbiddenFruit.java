// Stand-in for Enigmatic Legacy's ForbiddenFruit: "consumed" is a persistent boolean on the player.
package com.aizistral.enigmaticlegacy.items;

import com.aizistral.enigmaticlegacy.config.OmniconfigHandler;
import com.aizistral.enigmaticlegacy.handlers.SuperpositionHandler;
import com.aizistral.enigmaticlegacy.items.generic.ItemBase;
import com.aizistral.omniconfig.wrappers.Omniconfig;

import net.minecraft.world.entity.player.Player;

public class ForbiddenFruit extends ItemBase {
    public static final String CONSUMED_FRUIT_TAG = "ConsumedForbiddenFruit";
    public static Omniconfig.PerhapsParameter regenerationSubtraction = OmniconfigHandler.CONFIG.pushPrefix("ForbiddenFruit")
            .comment("Percentage of natural regeneration taken away after eating the fruit.").max(100).getPerhaps("RegenerationSubtraction", 80);

    static {
        OmniconfigHandler.CONFIG.popPrefix();
    }

    public ForbiddenFruit() {
        super(getDefaultProperties().m_41487_(1));
    }

    public boolean haveConsumedFruit(Player player) {
        return SuperpositionHandler.getPersistentBoolean(player, CONSUMED_FRUIT_TAG, false);
    }
}
