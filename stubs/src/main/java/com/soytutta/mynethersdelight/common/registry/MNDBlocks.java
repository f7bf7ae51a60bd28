// Stand-in for My Nether's Delight's MNDBlocks: the fungus colonies, built once on first get().
package com.soytutta.mynethersdelight.common.registry;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import vectorwing.farmersdelight.common.block.MushroomColonyBlock;
import vectorwing.farmersdelight.common.registry.ModBlocks;

public class MNDBlocks {
    public static final RegistryObject<Block> CRIMSON_FUNGUS_COLONY = ModBlocks.reg(ForgeRegistries.BLOCKS, "mynethersdelight:crimson_fungus_colony", () -> new MushroomColonyBlock(Properties.m_60926_(Blocks.f_50700_)));
    public static final RegistryObject<Block> WARPED_FUNGUS_COLONY = ModBlocks.reg(ForgeRegistries.BLOCKS, "mynethersdelight:warped_fungus_colony", () -> new MushroomColonyBlock(Properties.m_60926_(Blocks.f_50691_)));
}
