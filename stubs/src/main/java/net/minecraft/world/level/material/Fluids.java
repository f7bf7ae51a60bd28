// Stand-in for Minecraft 1.20.1's Fluids: empty and water.
package net.minecraft.world.level.material;

import net.minecraft.tags.FluidTags;

public class Fluids {
    public static final Fluid f_76191_ = new Fluid();
    public static final Fluid f_76193_ = new Fluid();

    static { f_76193_.tags.add(FluidTags.f_13131_); }
}
