// Stand-in for Enigmatic Legacy's OmniconfigHandler: the one EL option the program reads.
package com.aizistral.enigmaticlegacy.config;

import com.aizistral.omniconfig.wrappers.Omniconfig;
import com.aizistral.omniconfig.wrappers.OmniconfigWrapper;

public class OmniconfigHandler {
    public static final OmniconfigWrapper CONFIG = OmniconfigWrapper.setupBuilder("enigmaticlegacy-common");
    public static Omniconfig.BooleanParameter customDungeonLootEnabled = CONFIG.comment("Whether dungeon loot tables get extra pools.").getBoolean("CustomDungeonLootEnabled", true);
}
