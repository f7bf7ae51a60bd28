/*
 * Farmland form of Infinisoil that tracks its own moisture and boosts plants on calls that queue
 * themselves. m_213897_ swaps in INFINISOIL when the state fails m_60710_ and stops there.
 * Otherwise it queues the next call and then dries the soil, refills it, or, at full moisture,
 * grows up to three stacked blocks of the plant above through meal. m_213898_ upgrades nearby
 * soils and runs composts before falling through to m_213897_.
 */
package synoto.enigmatic.delicacy.contents.blocks;

import synoto.enigmatic.delicacy.registries.EnigmaticDelightBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.TallFlowerBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.FarmlandWaterManager;
import net.minecraftforge.common.ForgeHooks;

import vectorwing.farmersdelight.common.Configuration;
import vectorwing.farmersdelight.common.block.OrganicCompostBlock;
import vectorwing.farmersdelight.common.block.RichSoilFarmlandBlock;
import vectorwing.farmersdelight.common.registry.ModBlocks;
import vectorwing.farmersdelight.common.tag.ModTags;
import vectorwing.farmersdelight.common.utility.MathUtils;

public class InfinisoilFarmland extends RichSoilFarmlandBlock {

    public InfinisoilFarmland() {
        super(BlockBehaviour.Properties.m_60926_(Blocks.f_50093_)
                .m_60977_()
                .m_60913_(1.0F, 10.0F)
                .m_60953_(i -> 15)
        );
    }

    /**
     * Looks for fluid in tag f_13131_ within a 9 by 2 by 9 box: 4 blocks out horizontally, at the
     * farmland's level or one above. Otherwise it falls back to the Forge water ticket check.
     */
    private static boolean hasWater(LevelReader level, BlockPos farmlandPos) {
        for (BlockPos blockPos : BlockPos.m_121940_(farmlandPos.m_7918_(-4, 0, -4), farmlandPos.m_7918_(4, 1, 4))) {
            if (level.m_6425_(blockPos).m_205070_(FluidTags.f_13131_)) {
                return true;
            }
        }
        return FarmlandWaterManager.hasBlockWaterTicket(level, farmlandPos);
    }

    @Override
    public boolean isFertile(BlockState state, BlockGetter world, BlockPos pos) {
        // Only this block is fertile, and only while f_53243_ is above 0.
        if (state.m_60713_(EnigmaticDelightBlocks.INFINISOIL_FARMLAND)) {
            return state.m_61143_(f_53243_) > 0;
        }
        return false;
    }

    @Override
    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        if (!state.m_60710_(level, pos)) {
            level.m_46597_(pos, m_49897_(state, EnigmaticDelightBlocks.INFINISOIL.m_49966_(), level, pos));
            return;
        }

        level.m_186460_(pos, this, Mth.m_216271_(random, 4, 12));
        int moisture = state.m_61143_(f_53243_);

        // When neither hasWater nor m_46758_ above holds, moisture drops by one per call down to
        // 0. A wet position jumps straight to 7. Growth is tried only on a call that finds
        // moisture already at 7, so soil at 3 that gets wet is set to 7 first and boosts on the
        // next call.
        if (!hasWater(level, pos) && !level.m_46758_(pos.m_7494_())) {
            if (moisture > 0) {
                level.m_7731_(pos, state.m_61124_(f_53243_, moisture - 1), 2);
            }
        } else if (moisture < 7) {
            level.m_7731_(pos, state.m_61124_(f_53243_, 7), 2);
        } else if (moisture == 7) {
            // A configured chance of 0 turns boosting off; otherwise meal rolls separately for
            // each block.
            if (Configuration.RICH_SOIL_BOOST_CHANCE.get() == 0) {
                return;
            }
            // Boosted
            BlockState aboveState = level.m_8055_(pos.m_7494_());
            Block aboveBlock = aboveState.m_60734_();

            if (!(aboveState.m_204336_(ModTags.UNAFFECTED_BY_RICH_SOIL) || aboveBlock instanceof TallFlowerBlock)) {
                if (aboveBlock instanceof BonemealableBlock) {
                    BlockPos cropPos = pos.m_7494_();
                    BlockState cropState = level.m_8055_(cropPos);

                    // Walks at most three blocks up a column of the same block as the one directly
                    // above. Each block gets an optional m_222972_ call and a meal attempt, and
                    // the walk stops at the first different block.
                    for (int i = 0; i < 3; ++i) {
                        if (!(cropState.m_60734_() instanceof BonemealableBlock growable) || !cropState.m_60713_(aboveBlock)) {
                            return;
                        }

                        // isLast is read before ticking or growing, so a block added on top does
                        // not extend this pass. A two-high column is handled at both heights, and
                        // then the walk stops.
                        boolean isLast = !level.m_8055_(cropPos.m_7494_()).m_60713_(aboveBlock);

                        if (cropState.m_60823_()) {
                            cropState.m_222972_(level, cropPos, random);
                        }

                        meal(growable, level, cropPos, cropState);

                        if (isLast) {
                            return;
                        }

                        cropPos = cropPos.m_7494_();
                        cropState = level.m_8055_(cropPos);
                    }
                }
            }
        }
    }

    @Override
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        if (!level.f_46443_) {
            // Same 7 by 3 by 7 scan as Infinisoil, but with 1 in 30 conversion draws and no
            // letios_compost step.
            for (BlockPos blockPos : BlockPos.m_121940_(pos.m_7918_(-3, -1, -3), pos.m_7918_(3, 1, 3))) {
                BlockState blockState = level.m_8055_(blockPos);
                // Make all nearby organic composts work for Infinisoil
                if (blockState.m_60734_() instanceof OrganicCompostBlock organicCompostBlock) {
                    int i = 0;
                    while (blockState.m_60713_(organicCompostBlock) && blockState.m_60823_() && i < 8) {
                        organicCompostBlock.m_213898_(blockState, level, blockPos, random);
                        blockState = level.m_8055_(blockPos);
                        i++;
                    }
                    continue;
                }
                // Turn all nearby Rich Soils into Infinisoil
                if (random.m_188503_(30) == 0 && blockState.m_60713_(ModBlocks.RICH_SOIL.get())) {
                    level.m_7731_(blockPos, EnigmaticDelightBlocks.INFINISOIL.m_49966_(), 3);
                    continue;
                }
                if (random.m_188503_(30) == 0 && blockState.m_60713_(ModBlocks.RICH_SOIL_FARMLAND.get())) {
                    // The converted farmland takes the default INFINISOIL_FARMLAND state.
                    level.m_7731_(blockPos, EnigmaticDelightBlocks.INFINISOIL_FARMLAND.m_49966_(), 3);
                }
            }
        }
        this.m_213897_(state, level, pos, random);
    }

    private void meal(BonemealableBlock growable, ServerLevel level, BlockPos cropPos, BlockState cropState) {
        // Uses the same boost roll as Infinisoil: nextFloat() / 5.0 must not exceed the configured
        // chance, drawn anew for every block in the column.
        if (MathUtils.RAND.nextFloat() / 5.0 <= Configuration.RICH_SOIL_BOOST_CHANCE.get()) {
            if (growable.m_7370_(level, cropPos, cropState, false) && ForgeHooks.onCropsGrowPre(level, cropPos, cropState, true)) {
                growable.m_214148_(level, level.f_46441_, cropPos, cropState);
                if (!level.f_46443_) {
                    level.m_46796_(2005, cropPos, 0);
                }
                ForgeHooks.onCropsGrowPost(level, cropPos, cropState);
            }
        }
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // If the default farmland state could not survive at the clicked position, INFINISOIL is
        // placed instead.
        return !m_49966_().m_60710_(context.m_43725_(), context.m_8083_()) ? EnigmaticDelightBlocks.INFINISOIL.m_49966_() : super.m_5573_(context);
    }

    @Override
    public void m_141947_(Level level, BlockPos pos, BlockState state, Entity entity) {
        super.m_141947_(level, pos, state, entity);
        // A stepping player has a 1 in 3 chance to queue an extra call after a 5 to 15 delay.
        if (entity instanceof Player player && player.m_217043_().m_188503_(3) == 0) {
            level.m_186460_(pos, this, Mth.m_216271_(player.m_217043_(), 5, 15));
        }
    }
}
