// Stand-in for Patchouli's IComponentProcessor: setup once, then process each template key.
package vazkii.patchouli.api;

import net.minecraft.world.level.Level;

public interface IComponentProcessor {
    default void setup(Level level, IVariableProvider variables) {}
    IVariable process(Level level, String key);
}
