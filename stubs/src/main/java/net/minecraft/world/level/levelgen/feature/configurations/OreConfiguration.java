// Stand-in for Minecraft 1.20.1's OreConfiguration: what to replace, with what, and how many blocks.
package net.minecraft.world.level.levelgen.feature.configurations;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.structure.templatesystem.RuleTest;

public class OreConfiguration implements FeatureConfiguration {
    public final RuleTest target;
    public final BlockState state;
    public final int f_67839_;

    public OreConfiguration(RuleTest target, BlockState state, int size) { this.target = target; this.state = state; this.f_67839_ = size; }
}
