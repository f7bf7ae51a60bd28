/*
 * Defines a soil block that keeps ticking itself and speeds up growth above it. Once a tick is
 * scheduled, tick reschedules itself every 6 to 12 ticks. Each run first tries two conversions of
 * the block above and returns if either succeeds. Otherwise it boosts plants, nether wart, and
 * short cactus or sugar cane columns. randomTick ages compost in a 7×3×7 area, slowly converts
 * nearby rich soil and its farmland, and then calls tick, which starts that chain; players
 * stepping on the block can also start it. A nested listener gives extra drops for mature crops
 * broken on this soil or its farmland.
 */
package synoto.enigmatic.delicacy.contents.block;

import synoto.enigmatic.delicacy.compat.CompatHandler;
import synoto.enigmatic.delicacy.compat.mynetherdelight.NetherDelightCompatHandler;
import synoto.enigmatic.delicacy.registries.DelicacyBlocks;
import synoto.enigmatic.legacy.api.SubscribeConfig;

import com.google.common.collect.ImmutableMap;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.FarmBlock;
import net.minecraft.world.level.block.NetherWartBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ItemAbilities;
import net.neoforged.neoforge.common.ItemAbility;
import net.neoforged.neoforge.common.ModConfigSpec;
import net.neoforged.neoforge.common.util.TriState;
import net.neoforged.neoforge.event.level.BlockEvent;

import org.jetbrains.annotations.NotNull;

import vectorwing.farmersdelight.common.Configuration;
import vectorwing.farmersdelight.common.block.OrganicCompostBlock;
import vectorwing.farmersdelight.common.block.RichSoilBlock;
import vectorwing.farmersdelight.common.registry.ModBlocks;
import vectorwing.farmersdelight.common.tag.ModTags;

public class Infinisoil extends RichSoilBlock {
    /**
     * Config-backed list of "source->target" block id pairs, read by tryConvertModMushroomToColony
     * to build convertMap.
     */
    public static ModConfigSpec.ConfigValue<List<? extends String>> convertList;
    private static final List<String> DEFAULT_CONVERT_LIST = List.of(
            "minecraft:crimson_fungus->mynethersdelight:crimson_fungus_colony",
            "minecraft:warped_fungus->mynethersdelight:warped_fungus_colony",
            "twilightforest:mushgloom->twilightdelight:mushgloom_colony"
    );
    /**
     * Built from convertList on the first conversion attempt and reused after that. Nothing in
     * this class resets it, so later edits to the list do not reach it.
     */
    protected static Map<String, String> convertMap = null;

    public Infinisoil() {
        // Copies dirt's properties and turns on random ticks so randomTick runs. Sets hardness 1.0
        // and blast resistance 10.0, and makes every state emit light level 15.
        super(Properties.ofFullCopy(Blocks.DIRT).randomTicks().strength(1.0F, 10.0F).lightLevel(state -> 15));
    }

    @SubscribeConfig
    public static void onConfig(ModConfigSpec.Builder builder, ModConfig.Type type) {
        // push splits the dotted path into two nested sections, which is why pop(2) is needed
        // below to get back to the root.
        builder.translation("block.enigmaticdelicacy.infinisoil").push("else.infinisoil");
        // The validator only rejects null entries; malformed strings pass here and are dropped
        // when convertMap is built.
        convertList = builder.defineList("convertList", DEFAULT_CONVERT_LIST, () -> "mushroom->colony", Objects::nonNull);
        builder.pop(2);
    }

    /**
     * Walks up from pos while the block matches and returns the highest matching position; if pos
     * itself does not hold block, pos is returned unchanged. For example, a three-high cane column
     * starting at y=64 yields y=66.
     */
    private static BlockPos findTopmostGrowable(Level world, BlockPos pos, Block block) {
        BlockPos top = pos;
        while (world.getBlockState(top).getBlock() == block) {
            BlockPos nextUp = top.above();
            if (world.getBlockState(nextUp).getBlock() != block) {
                return top;
            }
            top = nextUp;
        }
        return pos;
    }

    /**
     * Boosts the plant on top of the block, or a plant growing from below
     * if the top one is planted from below or can't be boosted.
     * Called in {@link #tick}.
     */
    public static void tryBoostingPlants(ServerLevel level, BlockPos pos, RandomSource random) {
        // A zero chance skips the roll. nextFloat()/5 lies in [0, 0.2), so the real chance is five
        // times the configured one, capped at certain: 0.05 gives 25%, and 0.2 or more always
        // passes.
        if (Configuration.RICH_SOIL_BOOST_CHANCE.get() != 0 && random.nextFloat() / 5 < Configuration.RICH_SOIL_BOOST_CHANCE.get()) {
            BlockPos abovePos = pos.above();
            BlockState aboveState = level.getBlockState(abovePos);
            // Through short-circuiting, a plant tagged as planted from below is never boosted from
            // above. The block below is considered only then, or when boosting the block above
            // fails.
            if (aboveState.is(ModTags.Blocks.PLANTED_FROM_BELOW) || !boostPlant(aboveState, abovePos, level)) {
                BlockPos belowPos = pos.below();
                BlockState belowState = level.getBlockState(belowPos);
                if (belowState.is(ModTags.Blocks.PLANTED_FROM_BELOW)) {
                    boostPlant(belowState, belowPos, level);
                }
            }
        }
    }

    @Override
    public void tick(BlockState state, ServerLevel world, BlockPos pos, RandomSource random) {
        // Rescheduling first keeps the chain alive even when a conversion below returns early;
        // each run queues the next one 6 to 12 ticks later, inclusive.
        world.scheduleTick(pos, this, Mth.nextInt(random, 6, 12));
        if (!world.isClientSide) {
            final BlockPos abovePos = pos.above();
            final BlockState aboveState = world.getBlockState(abovePos);
            final Block aboveBlock = aboveState.getBlock();

            // A successful conversion ends this run, so no boost happens on that tick.
            if (convertMushroomToColony(aboveState, abovePos, world)) return;
            if (tryConvertModMushroomToColony(aboveState, abovePos, world)) return;

            tryBoostingPlants(world, pos, random);

            if (aboveBlock instanceof NetherWartBlock && aboveState.isRandomlyTicking()) {
                world.levelEvent(2005, abovePos, 0);
                // nextInt(1) is always 0, so cycles becomes 11 and the inclusive loop below
                // applies 12 random ticks.
                int cycles = 1 + world.random.nextInt(1);
                cycles *= 11;

                if (world instanceof ServerLevel) {
                    for (int i = 0; i <= cycles; i++) {
                        // The state is re-read on each pass because a random tick may change the
                        // wart's age.
                        world.getBlockState(abovePos).randomTick(world, abovePos, world.random);
                    }
                }
            }

            if (aboveState.is(Blocks.CACTUS) || aboveState.is(Blocks.SUGAR_CANE)) {
                // Cactus and cane are boosted at the top of their column, where the aged block
                // sits.
                BlockPos topMostPos = findTopmostGrowable(world, abovePos, aboveBlock);
                BlockState topMostState = world.getBlockState(topMostPos);
                if (topMostState.hasProperty(BlockStateProperties.AGE_15) && world.isEmptyBlock(topMostPos.above())) {
                    int age = topMostState.getValue(BlockStateProperties.AGE_15);
                    int plantHeight = 1;
                    // Counts the column from the top down. A two-high column gives plantHeight 2,
                    // and three or more stops the boost, so only columns one or two blocks tall
                    // are pushed.
                    while (world.getBlockState(topMostPos.below(plantHeight)).is(aboveBlock)) {
                        ++plantHeight;
                    }
                    if (plantHeight >= 3) {
                        return;
                    }
                    world.levelEvent(2005, abovePos, 0);
                    // Adds 0 to 19 to the age and clamps it at 15, so an age-5 top block with a
                    // roll of 12 becomes 15.
                    age += world.random.nextInt(20);
                    world.setBlock(topMostPos, topMostState.setValue(BlockStateProperties.AGE_15, Math.min(age, 15)), 4);
                    // The follow-up random tick lets the plant act on its raised age right away
                    // instead of waiting for a natural tick.
                    if (world instanceof ServerLevel && world.getBlockState(topMostPos).isRandomlyTicking()) {
                        world.getBlockState(topMostPos).randomTick(world, topMostPos, world.random);
                    }
                }
            }
        }
    }

    @Override
    public void randomTick(BlockState state, ServerLevel world, BlockPos pos, RandomSource random) {
        // Scans a 7×3×7 box of 147 positions centred on this block, the block itself included.
        for (BlockPos blockPos : BlockPos.betweenClosed(pos.offset(-3, -1, -3), pos.offset(3, 1, 3))) {
            BlockState blockState = world.getBlockState(blockPos);
            if (blockState.getBlock() instanceof OrganicCompostBlock) {
                // Up to 3 compost ticks, each on the state read anew, stopping early once the block
                // is no longer a randomly ticking compost.
                for (int i = 0; blockState.getBlock() instanceof OrganicCompostBlock && blockState.isRandomlyTicking() && i < 3; i++) {
                    blockState.randomTick(world, blockPos, random);
                    blockState = world.getBlockState(blockPos);
                }
            } else if (random.nextInt(48) == 0 && blockState.is(ModBlocks.RICH_SOIL.get())) {
                // Nearby Rich Soil slowly turns into Infinisoil.
                world.setBlock(blockPos, DelicacyBlocks.INFINISOIL.get().defaultBlockState(), 3);
            } else if (random.nextInt(48) == 0 && blockState.is(ModBlocks.RICH_SOIL_FARMLAND.get())) {
                // Each branch makes its own 1-in-48 roll, and both rolls are drawn for every
                // non-compost position. The moisture value is carried over so the new farmland
                // keeps its hydration.
                world.setBlock(blockPos, DelicacyBlocks.INFINISOIL_FARMLAND.get().defaultBlockState()
                        .setValue(FarmBlock.MOISTURE, blockState.getValue(FarmBlock.MOISTURE)), 3);
            } else if (CompatHandler.isMNDLoaded()) {
                // Reached for any non-compost position whose two rolls both failed, including rich
                // soil that lost its roll.
                NetherDelightCompatHandler.letiosCompost(blockState, world, blockPos, random);
            }
        }
        // Calling tick here starts or refreshes the self-scheduling chain from a random tick.
        tick(state, world, pos, random);
    }

    @Override
    public TriState canSustainPlant(BlockState state, BlockGetter world, BlockPos pos, Direction facing, BlockState plantState) {
        // DEFAULT defers to the plant's own placement rules instead of forcing allow or deny.
        return TriState.DEFAULT;
    }


    @Nullable
    @Override
    public BlockState getToolModifiedState(BlockState state, UseOnContext context, @NotNull ItemAbility toolAction, boolean simulate) {
        // Tilling only works with air above; any other ability, or a blocked top, returns null,
        // meaning no change. The simulate flag is not consulted.
        return toolAction.equals(ItemAbilities.HOE_TILL) && context.getLevel().getBlockState(context.getClickedPos().above()).isAir() ?
                DelicacyBlocks.INFINISOIL_FARMLAND.get().defaultBlockState() :
                null;
    }

    @Override
    public void stepOn(Level world, BlockPos pos, BlockState state, Entity entity) {
        super.stepOn(world, pos, state, entity);
        if (entity instanceof Player player) {
            if (player.getRandom().nextInt(3) == 0) {
                // Each step by a player has a one-in-three chance to queue a tick 5 to 15 ticks
                // away.
                world.scheduleTick(pos, this, Mth.nextInt(player.getRandom(), 5, 15));
            }
        }
    }

    /**
     * Returns true only when the block above was replaced. An unknown target id, or one that
     * ResourceLocation cannot parse, resolves to air and is ignored.
     */
    public boolean tryConvertModMushroomToColony(BlockState targetState, BlockPos targetPos, ServerLevel world) {
        // The registry key as namespace:path text, the same form as the left side of config
        // entries.
        String mushroom = BuiltInRegistries.BLOCK.getKey(targetState.getBlock()).toString();
        if (convertMap == null) {
            ImmutableMap.Builder<String, String> builder = ImmutableMap.builder();
            for (String entry : convertList.get()) {
                // For example, "minecraft:crimson_fungus->mynethersdelight:crimson_fungus_colony"
                // splits into the key "minecraft:crimson_fungus" and its target id.
                String[] parts = entry.split("->");
                // Entries with no arrow or more than one arrow are dropped. Of entries sharing a
                // source key, the last one is kept.
                if (parts.length != 2) continue;
                builder.put(parts[0], parts[1]);
            }
            convertMap = builder.buildKeepingLast();
        }

        if (convertMap.containsKey(mushroom)) {
            Block colony = BuiltInRegistries.BLOCK.get(ResourceLocation.tryParse(convertMap.get(mushroom)));
            if (colony != Blocks.AIR) {
                // setBlockAndUpdate replaces the mushroom with the colony's default state and
                // notifies neighbours.
                world.setBlockAndUpdate(targetPos, colony.defaultBlockState());
                return true;
            }
        }

        return false;
    }

    @Mod("enigmaticdelicacy")
    @EventBusSubscriber(modid = "enigmaticdelicacy")
    public static class Event {
        @SubscribeEvent
        private static void onCropBreak(BlockEvent.@NotNull BreakEvent event) {
            LevelAccessor level = event.getLevel();
            BlockPos pos = event.getPos();
            BlockState state = event.getState();
            Player player = event.getPlayer();

            // A chance to drop an extra set of items if broken on Infinisoil.
            if (!player.isCreative() && player.getRandom().nextInt(4) == 0) {
                if (state.getBlock() instanceof CropBlock crop) {
                    if (state.is(ModTags.Blocks.UNAFFECTED_BY_RICH_SOIL) || crop.getAge(state) != crop.getMaxAge()) {
                        return;
                    }
                    BlockState belowState = level.getBlockState(pos.below());
                    if (belowState.is(DelicacyBlocks.INFINISOIL) || belowState.is(DelicacyBlocks.INFINISOIL_FARMLAND)) {
                        // dropResources adds a second set of drops on top of the normal break
                        // drops, computed with a copy of the player's main-hand item.
                        Block.dropResources(state, (Level) level, pos, level.getBlockEntity(pos), player, player.getMainHandItem().copy());
                    }
                }
            }
        }
    }
}
