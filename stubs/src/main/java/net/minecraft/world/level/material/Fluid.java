// Stand-in for Minecraft 1.20.1's Fluid: a fluid kind with its tags and default state.
package net.minecraft.world.level.material;

import java.util.HashSet;
import java.util.Set;
import net.minecraft.tags.TagKey;

public class Fluid {
    public final Set<TagKey<Fluid>> tags = new HashSet<>();
    private final FluidState state = new FluidState(this);

    public FluidState m_76145_() { return state; }
}
