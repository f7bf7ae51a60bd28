// Stand-in for FML's FMLEnvironment: the dist, from system property standin.dist (default CLIENT).
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public class FMLEnvironment {
    public static final Dist dist = System.getProperty("standin.dist", "client").toLowerCase().contains("server") ? Dist.DEDICATED_SERVER : Dist.CLIENT;
}
