// Stand-in for Minecraft 1.20.1's Util: no data fixers here, so choice types are null.
package net.minecraft;

import com.mojang.datafixers.DSL;
import com.mojang.datafixers.types.Type;
import javax.annotation.Nullable;

public class Util {
    @Nullable public static Type<?> m_137456_(DSL.TypeReference type, String choiceName) { return null; }
}
