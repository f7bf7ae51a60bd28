// Stand-in for Farmer's Delight's Configuration: the config values the program reads (FD defaults).
package vectorwing.farmersdelight.common;

import net.minecraftforge.common.ForgeConfigSpec;

public class Configuration {
    public static final ForgeConfigSpec.DoubleValue RICH_SOIL_BOOST_CHANCE = new ForgeConfigSpec.DoubleValue(0.2);
}
