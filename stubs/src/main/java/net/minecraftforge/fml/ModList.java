// Stand-in for FML's ModList: answers isLoaded from system property standin.mods or the stand-in mod set.
package net.minecraftforge.fml;

import java.util.*;

public class ModList {
    public static final String DEFAULT_MODS = "enigmaticdelicacy,minecraft,forge,enigmaticlegacy,enigmaticaddons,farmersdelight,curios,jei,patchouli,appleskin,thirst,mynethersdelight";
    private static final ModList INSTANCE = new ModList();
    private final Set<String> mods = new LinkedHashSet<>();
    private ModList() { for (String s : System.getProperty("standin.mods", DEFAULT_MODS).split(",")) if (!s.isBlank()) mods.add(s.trim()); }
    public static ModList get() { return INSTANCE; }
    public boolean isLoaded(String modId) { return mods.contains(modId); }
}
