/*
 * Drives growth of the block above this soil through calls to m_213897_, which each queue the next
 * one, and upgrades the soils around it. m_213897_ turns certain blocks above into colonies.
 * Otherwise, if the boost chance allows, it grows bonemealable plants, ticks nether wart
 * repeatedly, or raises the top of short columns. m_213898_ first works on composts and soils in a
 * 7 by 3 by 7 box and then falls through to m_213897_, so random ticks feed the same growth path.
 * A hoe turns it into INFINISOIL_FARMLAND.
 */
package synoto.enigmatic.delicacy.contents.blocks;

import synoto.enigmatic.delicacy.EnigmaticDelicacy;
import synoto.enigmatic.delicacy.registries.EnigmaticDelightBlocks;

import com.soytutta.mynethersdelight.common.registry.MNDBlocks;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.FarmBlock;
import net.minecraft.world.level.block.NetherWartBlock;
import net.minecraft.world.level.block.TallFlowerBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.common.IPlantable;
import net.minecraftforge.common.PlantType;
import net.minecraftforge.common.ToolAction;
import net.minecraftforge.common.ToolActions;
import net.minecraftforge.registries.ForgeRegistries;

import vectorwing.farmersdelight.common.Configuration;
import vectorwing.farmersdelight.common.block.MushroomColonyBlock;
import vectorwing.farmersdelight.common.block.OrganicCompostBlock;
import vectorwing.farmersdelight.common.block.RichSoilBlock;
import vectorwing.farmersdelight.common.registry.ModBlocks;
import vectorwing.farmersdelight.common.tag.ModTags;
import vectorwing.farmersdelight.common.utility.MathUtils;

public class Infinisoil extends RichSoilBlock {

    public Infinisoil() {
        super(BlockBehaviour.Properties.m_60926_(Blocks.f_50493_)
                .m_60977_()
                .m_60913_(1.0F, 10.0F)
                .m_60953_(i -> 15)
        );
    }

    /**
     * Climbs from pos through consecutive blocks equal to block and returns the highest one; for a
     * column at y 65 and 66 starting from 65 it returns 66. If pos itself is not block, the loop
     * never runs and pos is returned unchanged.
     */
    private static BlockPos findTopmostGrowable(Level world, BlockPos pos, Block block) {
        BlockPos topmostPos = pos;
        while (world.m_8055_(topmostPos) != null && world.m_8055_(topmostPos).m_60734_() == block) {
            BlockPos above = topmostPos.m_7494_();
            if (world.m_8055_(above) != null && world.m_8055_(above).m_60734_() == block) {
                topmostPos = above;
            } else {
                return topmostPos;
            }
        }
        return pos;
    }

    @Override
    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // Every call queues the next one after a random 4 to 12 delay, so once started the cycle
        // keeps itself going apart from random ticks.
        level.m_186460_(pos, this, Mth.m_216271_(random, 4, 12));

        if (!level.f_46443_) {
            BlockPos abovePos = pos.m_7494_();
            BlockState aboveState = level.m_8055_(abovePos);
            Block aboveBlock = aboveState.m_60734_();

            // Tagged blocks and tall flowers are left alone, but a MushroomColonyBlock is never
            // skipped here, even when tagged.
            if ((aboveState.m_204336_(ModTags.UNAFFECTED_BY_RICH_SOIL) || aboveBlock instanceof TallFlowerBlock) && !(aboveBlock instanceof MushroomColonyBlock)) {
                return;
            } else if (aboveBlock == Blocks.f_50072_) {
                level.m_46597_(abovePos, ModBlocks.BROWN_MUSHROOM_COLONY.get().m_49966_());
                return;
            } else if (aboveBlock == Blocks.f_50073_) {
                level.m_46597_(abovePos, ModBlocks.RED_MUSHROOM_COLONY.get().m_49966_());
                return;
            }

            if (EnigmaticDelicacy.mods.isLoaded("mynethersdelight")) {
                if (aboveBlock == Blocks.f_50700_) {
                    level.m_46597_(pos.m_7494_(), MNDBlocks.CRIMSON_FUNGUS_COLONY.get().m_49966_());
                    return;
                } else if (aboveBlock == Blocks.f_50691_) {
                    level.m_46597_(pos.m_7494_(), MNDBlocks.WARPED_FUNGUS_COLONY.get().m_49966_());
                    return;
                }
            }

            // nextFloat() / 5.0 lies in [0, 0.2), so the boost goes ahead only when that value
            // does not exceed the configured chance. A chance of 0.1 passes about half the time,
            // 0.2 or more always passes, and 0 never does.
            if (Configuration.RICH_SOIL_BOOST_CHANCE.get() == 0 || MathUtils.RAND.nextFloat() / 5.0 > Configuration.RICH_SOIL_BOOST_CHANCE.get()) {
                return;
            }
            // Boosted
            if (aboveBlock instanceof BonemealableBlock growable) {
                // Growth needs both the plant's own check and the Forge pre-growth hook; the post
                // hook then gets the state read before growing.
                if (growable.m_7370_(level, abovePos, aboveState, false) &&
                        ForgeHooks.onCropsGrowPre(level, abovePos, aboveState, true)) {
                    growable.m_214148_(level, level.f_46441_, abovePos, aboveState);
                    level.m_46796_(2005, abovePos, 0);
                    ForgeHooks.onCropsGrowPost(level, abovePos, aboveState);
                }
            }

            if (aboveBlock instanceof NetherWartBlock && aboveBlock.m_6724_(aboveState)) {
                level.m_46796_(2005, abovePos, 0);
                // m_188503_(1) can only return 0, so i is always 11 and the loop below calls
                // m_222972_ twelve times, with j running 0 through 11.
                int i = 1 + level.f_46441_.m_188503_(1);
                i *= 11;
                if (level instanceof ServerLevel) {
                    for (int j = 0; j <= i; ++j) {
                        level.m_8055_(abovePos).m_222972_(level, abovePos, level.f_46441_);
                    }
                }
            }
            if (aboveBlock == Blocks.f_50128_ || aboveBlock == Blocks.f_50130_) {
                BlockPos topMostPos = findTopmostGrowable(level, abovePos, aboveBlock);
                BlockState topMostState = level.m_8055_(topMostPos);

                // Nothing happens unless the top block has f_61410_ and the position above it
                // passes m_46859_.
                if (!topMostState.m_61138_(BlockStateProperties.f_61410_) || !level.m_46859_(topMostPos.m_7494_())) {
                    return;
                } else {
                    int age = topMostState.m_61143_(BlockStateProperties.f_61410_);
                    int plantHeight = 1;

                    // Counts downward from the top: with blocks at y 65 and 66, the check at 65
                    // raises the height to 2 and the check at 64, the soil, stops it, so only
                    // columns under three tall grow.
                    while (level.m_8055_(topMostPos.m_6625_(plantHeight)).m_60713_(aboveBlock)) {
                        plantHeight++;
                    }

                    if (plantHeight >= 3) {
                        return;
                    }

                    level.m_46796_(2005, abovePos, 0);
                    // A random 0 to 19 is added and the sum capped at 15; age 10 plus a draw of 8
                    // is stored as 15.
                    age += level.f_46441_.m_188503_(20);
                    level.m_7731_(topMostPos, topMostState.m_61124_(BlockStateProperties.f_61410_, Math.min(age, 15)), 4);
                    if (level instanceof ServerLevel && level.m_8055_(topMostPos).m_60823_()) {
                        level.m_8055_(topMostPos).m_222972_(level, topMostPos, level.f_46441_);
                    }
                }
            }
        }
    }

    @Override
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        if (!level.f_46443_) {
            // Scans 147 positions, this block included.
            for (BlockPos blockPos : BlockPos.m_121940_(pos.m_7918_(-3, -1, -3), pos.m_7918_(3, 1, 3))) {
                BlockState blockState = level.m_8055_(blockPos);
                // Make all nearby organic composts work for Infinisoil
                if (blockState.m_60734_() instanceof OrganicCompostBlock organicCompostBlock) {
                    int i = 0;
                    // blockState is read again after each call, so up to eight calls each advance
                    // the compost, and they stop once it has turned into rich soil.
                    while (blockState.m_60713_(organicCompostBlock) && blockState.m_60823_() && i < 8) {
                        organicCompostBlock.m_213898_(blockState, level, blockPos, random);
                        blockState = level.m_8055_(blockPos);
                        i++;
                    }
                    continue;
                }
                // Turn all nearby Rich Soils into Infinisoil
                if (random.m_188503_(28) == 0 && blockState.m_60713_(ModBlocks.RICH_SOIL.get())) {
                    level.m_7731_(blockPos, EnigmaticDelightBlocks.INFINISOIL.m_49966_(), 3);
                    continue;
                }
                if (random.m_188503_(28) == 0 && blockState.m_60713_(ModBlocks.RICH_SOIL_FARMLAND.get())) {
                    // The new farmland keeps the f_53243_ value of the block it replaces.
                    level.m_7731_(blockPos, EnigmaticDelightBlocks.INFINISOIL_FARMLAND.m_49966_().m_61124_(FarmBlock.f_53243_, blockState.m_61143_(FarmBlock.f_53243_)), 3);
                    continue;
                }
                ResourceLocation key = ForgeRegistries.BLOCKS.getKey(blockState.m_60734_());
                // Blocks registered as mynethersdelight:letios_compost get the same up-to-eight
                // m_222972_ calls, each on the state read anew, until the block changes.
                if (key.equals(new ResourceLocation("mynethersdelight", "letios_compost"))) {
                    int i = 0;
                    Block letios = blockState.m_60734_();
                    while (blockState.m_60713_(letios) && blockState.m_60823_() && i < 8) {
                        blockState.m_222972_(level, blockPos, random);
                        blockState = level.m_8055_(blockPos);
                        i++;
                    }
                }
            }
        }
        // Random ticks end in the scheduled path, so each one also queues the next call and may
        // boost the plant above.
        this.m_213897_(state, level, pos, random);
    }

    @Override
    public @Nullable BlockState getToolModifiedState(BlockState state, UseOnContext context, ToolAction toolAction, boolean simulate) {
        // Tilling gives INFINISOIL_FARMLAND only when the block above passes m_60795_. Any other
        // action returns null, meaning no change, and simulate is never read.
        if (toolAction.equals(ToolActions.HOE_TILL) && context.m_43725_().m_8055_(context.m_8083_().m_7494_()).m_60795_()) {
            return EnigmaticDelightBlocks.INFINISOIL_FARMLAND.m_49966_();
        }
        return null;
    }

    @Override
    public boolean canSustainPlant(BlockState state, BlockGetter world, BlockPos pos, Direction facing, IPlantable plantable) {
        // Accepts every plant type except CROP and WATER, so crops need the farmland form.
        PlantType plantType = plantable.getPlantType(world, pos.m_121945_(facing));
        return plantType != PlantType.CROP && plantType != PlantType.WATER;
    }

    @Override
    public void m_141947_(Level level, BlockPos pos, BlockState state, Entity entity) {
        super.m_141947_(level, pos, state, entity);
        // A player stepping here has a 1 in 3 chance to queue an extra call after a 5 to 15 delay,
        // on top of the regular cycle.
        if (entity instanceof Player player && player.m_217043_().m_188503_(3) == 0) {
            level.m_186460_(pos, this, Mth.m_216271_(player.m_217043_(), 5, 15));
        }
    }
}
