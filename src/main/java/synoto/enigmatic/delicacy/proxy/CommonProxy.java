/*
 * Registers the astral sapling with the block behind Blocks.f_50276_ so it can be potted as the
 * potted astral sapling. The client hook does nothing.
 */
package synoto.enigmatic.delicacy.proxy;

import synoto.enigmatic.delicacy.EnigmaticDelicacy;
import synoto.enigmatic.delicacy.registries.EnigmaticDelightBlocks;

import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FlowerPotBlock;

public class CommonProxy {
    public void commonInit() {
        // The cast fails unless that block is a FlowerPotBlock. addPlant takes a supplier, so the
        // potted block is resolved only when needed.
        FlowerPotBlock flowerPot = (FlowerPotBlock) Blocks.f_50276_;
        flowerPot.addPlant(EnigmaticDelicacy.location("astral_sapling"), () -> EnigmaticDelightBlocks.POTTED_ASTRAL_SAPLING);
    }

    public void clientInit() {

    }
}
