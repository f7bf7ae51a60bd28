/*
 * Defines a flower pot holding the astral sapling, with the vanilla flower pot as its empty form,
 * that gives off star-dust particles on the client.
 */
package synoto.enigmatic.delicacy.contents.block;

import synoto.enigmatic.delicacy.contents.block.generic.AstralWoodProperties;
import synoto.enigmatic.delicacy.registries.DelicacyBlocks;
import synoto.enigmatic.legacy.registries.EnigmaticParticles;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FlowerPotBlock;
import net.minecraft.world.level.block.state.BlockState;

public class PottedAstralSapling extends FlowerPotBlock {
    public PottedAstralSapling() {
        super(() -> (FlowerPotBlock) Blocks.FLOWER_POT, DelicacyBlocks.ASTRAL_SAPLING, AstralWoodProperties.POT);
    }

    @Override
    public void animateTick(BlockState state, Level world, BlockPos pos, RandomSource random) {
        // One call in four spawns a motionless particle within 0.01 to 0.81 of the block corner in
        // x and z, and 0.5 to 0.9 up.
        if (random.nextInt(4) == 0) {
            double x = pos.getX() + 0.01F + 0.8F * random.nextFloat();
            double y = pos.getY() + 0.5F + 0.4F * random.nextFloat();
            double z = pos.getZ() + 0.01F + 0.8F * random.nextFloat();
            world.addParticle(EnigmaticParticles.randomStarDust(random), x, y, z, 0, 0, 0);
        }
    }
}
