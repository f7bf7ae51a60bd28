// Stand-in for Minecraft 1.20.1's TrunkPlacer: trunk height = base + rand(a) + rand(b).
package net.minecraft.world.level.levelgen.feature.trunkplacers;

import net.minecraft.util.RandomSource;

public abstract class TrunkPlacer {
    protected final int f_70263_, f_70264_, f_70265_;

    public TrunkPlacer(int baseHeight, int heightRandA, int heightRandB) { f_70263_ = baseHeight; f_70264_ = heightRandA; f_70265_ = heightRandB; }

    public int m_226110_(RandomSource random) { return f_70263_ + random.m_188503_(f_70264_ + 1) + random.m_188503_(f_70265_ + 1); }
}
