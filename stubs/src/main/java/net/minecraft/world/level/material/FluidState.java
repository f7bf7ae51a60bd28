// Stand-in for Minecraft 1.20.1's FluidState: the fluid at a position (source only).
package net.minecraft.world.level.material;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class FluidState {
    private final Fluid fluid;

    public FluidState(Fluid fluid) { this.fluid = fluid; }

    public boolean m_205070_(TagKey<Fluid> tag) { return fluid.tags.contains(tag); }

    public BlockState m_76188_() { return (fluid == Fluids.f_76193_ ? Blocks.f_49990_ : Blocks.f_50016_).m_49966_(); }
}
