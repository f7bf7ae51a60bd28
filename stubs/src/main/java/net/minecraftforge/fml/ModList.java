// Stand-in for FML's ModList: answers isLoaded from system property standin.mods or the stand-in mod set.
package net.minecraftforge.fml;

public class ModList {
    public static final String DEFAULT_MODS = "enigmaticdelicacy,minecraft,forge,enigmaticlegacy,enigmaticaddons,farmersdelight,curios,jei,patchouli,appleskin,thirst,mynethersdelight";
    private static final ModList INSTANCE = new ModList();
    public static ModList get() { return INSTANCE; }
    public boolean isLoaded(String modId) { for (String s : System.getProperty("standin.mods", DEFAULT_MODS).split(",")) if (s.trim().equals(modId)) return true; return false; }
}
