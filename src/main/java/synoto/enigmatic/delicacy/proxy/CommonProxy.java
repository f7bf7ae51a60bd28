package synoto.enigmatic.delicacy.proxy;

import synoto.enigmatic.delicacy.EnigmaticDelicacy;
import synoto.enigmatic.delicacy.registries.DelicacyBlocks;

import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FlowerPotBlock;

public class CommonProxy {
    public void init() {
        // Registers the potted block so placing an astral sapling in an empty flower pot yields
        // POTTED_ASTRAL_SAPLING.
        FlowerPotBlock flowerPot = (FlowerPotBlock) Blocks.FLOWER_POT;
        flowerPot.addPlant(EnigmaticDelicacy.location("astral_sapling"), DelicacyBlocks.POTTED_ASTRAL_SAPLING);
    }

    public void clientInit() {

    }
}
