/*
 * Leaves that cycle between a plain and a blossoming variant and produce AstralFruit beneath them.
 * In m_213898_, a qualifying plain leaf becomes blossoming with chance 1/24. A blossoming leaf
 * turns back with chance 1/18 and then acts on the block below: it places a new fruit, or makes
 * extra m_222972_ calls on lower leaves or on unripe fruit. Each swap carries f_54418_ over.
 * m_214162_ drifts leaf particles using velocity kept in static fields shared by every instance.
 * getMapColor picks one of four colours from the block position.
 */
package synoto.enigmatic.delicacy.contents.blocks;

import synoto.enigmatic.delicacy.client.particles.AstralLeafParticle;
import synoto.enigmatic.delicacy.registries.EnigmaticDelightBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.MapColor;

public class AstralLeaves extends LeavesBlock {
    /**
     * Has exactly four entries to match the & 3 mask in getMapColor.
     */
    private static final MapColor[] COLORS = new MapColor[]{
            MapColor.f_283869_, MapColor.f_283765_, MapColor.f_283889_, MapColor.f_283750_
    };
    /**
     * Static, so every leaves block feeds the same running velocity; each new particle nudges the
     * previous value instead of starting fresh.
     */
    private static float speedX = 0.0F;
    private static float speedZ = 0.0F;

    public AstralLeaves(boolean blossoming) {
        // The blossoming flag makes the m_60953_ function return 8 for every state, or 0 for the
        // plain variant.
        super(AstralWoodProperties.LEAVES.m_60953_(value -> blossoming ? 8 : 0));
    }

    @Override
    public boolean m_6724_(BlockState state) {
        return true;
    }

    @Override
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // The blossom cycle is skipped while f_221367_ or f_54419_ is set, or while m_221385_
        // holds.
        if (!state.m_61143_(f_221367_) && !state.m_61143_(f_54419_) && !m_221385_(state)) {
            // Read once before any write; the later writes touch pos and pos.m_7495_() but leave
            // this snapshot unchanged.
            BlockState belowState = level.m_8055_(pos.m_7495_());
            if (state.m_60713_(EnigmaticDelightBlocks.ASTRAL_LEAVES) && random.m_188503_(24) == 0) {
                level.m_7731_(pos, EnigmaticDelightBlocks.BLOSSOMING_ASTRAL_LEAVES.m_49966_().m_61124_(f_54418_, state.m_61143_(f_54418_)), 3);
            } else if (state.m_60713_(EnigmaticDelightBlocks.BLOSSOMING_ASTRAL_LEAVES) && random.m_188503_(18) == 0) {
                // f_54418_ is copied over so the swapped block keeps its value.
                level.m_7731_(pos, EnigmaticDelightBlocks.ASTRAL_LEAVES.m_49966_().m_61124_(f_54418_, state.m_61143_(f_54418_)), 3);
                if (belowState.m_60795_()) {
                    // The new fruit uses the default state, so it starts at AGE 0.
                    level.m_7731_(pos.m_7495_(), EnigmaticDelightBlocks.ASTRAL_FRUIT.m_49966_(), 3);
                } else if (belowState.m_60734_() instanceof AstralLeaves) {
                    // Calls m_222972_ on the lower leaves six times, each on the state read anew,
                    // giving them six more chances to run this same logic in one call.
                    for (int i = 0; i < 6; i++)
                        level.m_8055_(pos.m_7495_()).m_222972_(level, pos.m_7495_(), random);
                } else if (belowState.m_60734_() instanceof AstralFruit && belowState.m_61143_(AstralFruit.AGE) != AstralFruit.MAX_AGE) {
                    for (int i = 0; i < 5; i++)
                        level.m_8055_(pos.m_7495_()).m_222972_(level, pos.m_7495_(), random);
                }
            }
        }
        // Blossoming leaves for which m_221385_ holds always revert to plain, whatever the other
        // flags.
        if (m_221385_(state) && state.m_60713_(EnigmaticDelightBlocks.BLOSSOMING_ASTRAL_LEAVES))
            level.m_7731_(pos, EnigmaticDelightBlocks.ASTRAL_LEAVES.m_49966_().m_61124_(f_54418_, state.m_61143_(f_54418_)), 3);
        // The parent always runs afterwards with the original state, even if pos was just
        // rewritten above.
        super.m_213898_(state, level, pos, random);
    }

    @Override
    public void m_214162_(BlockState state, Level world, BlockPos pos, RandomSource random) {
        if (random.m_188503_(16) == 0 && state.m_60838_(world, pos.m_7495_()) && !state.m_61143_(f_221367_) && !state.m_61143_(f_54419_)) {
            double x = pos.m_123341_() + random.m_188501_();
            double z = pos.m_123343_() + random.m_188501_();
            // Each particle adds a random step in [-0.5, 0.5) and then divides by 1.6, which keeps
            // the speed within about ±0.83. Starting from 0, a roll of 0.9 gives 0.4 / 1.6 = 0.25,
            // emitted as 0.0625.
            speedX = speedX + random.m_188501_() - 0.5F;
            speedZ = speedZ + random.m_188501_() - 0.5F;
            speedX = speedX / 1.6F;
            speedZ = speedZ / 1.6F;
            world.m_7106_(AstralLeafParticle.get(random), x, pos.m_123342_(), z, speedX / 4.0F, 0.0D, speedZ / 4.0F);
        }
    }

    @Override
    public MapColor getMapColor(BlockState state, BlockGetter level, BlockPos pos, MapColor defaultColor) {
        // The weighted sum is reduced to an integer, and & 3 keeps the index in 0..3 even for
        // negative coordinates. For (1, 2, 3) the sum is 6.1; an integer of 6 gives index 2.
        int index = Mth.m_14143_(pos.m_123341_() * 0.8F + pos.m_123342_() * 0.7F + pos.m_123343_() * 1.3F) & 3;
        return COLORS[index];
    }
}
