/*
 * Collects the shared block settings, block set type, block family and tree growers for the astral
 * wood set, and turns astral logs and wood into their stripped forms when an axe strips them. The
 * family and growers are suppliers, so the DelicacyBlocks and DelicacyConfiguredFeatures entries
 * are read only when a supplier is called, not when the class loads. The class is subscribed to
 * the game event bus, where onToolUse reacts to block tool modification events and rewrites the
 * resulting state.
 */
package synoto.enigmatic.delicacy.contents.block.generic;

import synoto.enigmatic.delicacy.registries.DelicacyBlocks;
import synoto.enigmatic.delicacy.registries.DelicacyConfiguredFeatures;

import java.util.Optional;
import java.util.function.Supplier;

import net.minecraft.core.Direction;
import net.minecraft.data.BlockFamily;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.grower.TreeGrower;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.ItemAbilities;
import net.neoforged.neoforge.event.level.BlockEvent;

import org.jetbrains.annotations.NotNull;

@Mod("enigmaticdelicacy")
@EventBusSubscriber(modid = "enigmaticdelicacy")
public class AstralWoodProperties {
    // Blocks
    public static final BlockBehaviour.Properties WOOD = BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_LOG).mapColor(MapColor.COLOR_PURPLE).strength(3.5f).lightLevel(state -> 8);
    /**
     * Like WOOD above, every light level function here ignores the state, so each placed block
     * glows at a fixed level: 8 for wood, fruit and pot, and 12 for the sapling. randomTicks turns
     * on random ticking for the sapling.
     */
    public static final BlockBehaviour.Properties SAPLING = BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_SAPLING).mapColor(MapColor.TERRACOTTA_LIGHT_BLUE).randomTicks().lightLevel(state -> 12);
    /**
     * PushReaction.DESTROY breaks the block when a piston pushes it, the same as for POT and
     * BUTTON.
     */
    public static final BlockBehaviour.Properties FRUIT = BlockBehaviour.Properties.of().strength(0.5f).sound(SoundType.WOOD).noOcclusion().instabreak().pushReaction(PushReaction.DESTROY).lightLevel(state -> 8);
    public static final BlockBehaviour.Properties POT = BlockBehaviour.Properties.of().instabreak().noOcclusion().pushReaction(PushReaction.DESTROY).lightLevel(state -> 8);
    /**
     * The two-argument strength sets hardness 3.0 and blast resistance 5.0, replacing the values
     * copied from oak planks.
     */
    public static final BlockBehaviour.Properties PLANKS = BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_PLANKS).mapColor(MapColor.TERRACOTTA_LIGHT_BLUE).strength(3.0F, 5.0F);
    /**
     * The single-argument strength sets both hardness and blast resistance to 5.0, and TRAPDOOR
     * below uses the same value.
     */
    public static final BlockBehaviour.Properties DOOR = BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_DOOR).mapColor(MapColor.TERRACOTTA_LIGHT_BLUE).strength(5.0F);
    public static final BlockBehaviour.Properties TRAPDOOR = BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_TRAPDOOR).mapColor(MapColor.TERRACOTTA_LIGHT_BLUE).strength(5.0F);
    public static final BlockBehaviour.Properties PRESSURE_PLATE = BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_PRESSURE_PLATE).mapColor(MapColor.TERRACOTTA_LIGHT_BLUE);
    /**
     * Built from scratch rather than copied, so the button gets no collision box plus the default
     * settings for everything not listed here.
     */
    public static final BlockBehaviour.Properties BUTTON = BlockBehaviour.Properties.of().noCollission().strength(0.5f).pushReaction(PushReaction.DESTROY);
    /**
     * The leaves copy oak leaves unchanged, including their map color, unlike the other copied
     * settings above.
     */
    public static final BlockBehaviour.Properties LEAVES = BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_LEAVES);
    // Block Set Type
    public static final BlockSetType SET_TYPE = new BlockSetType("astral");
    // Block Family
    public static final Supplier<BlockFamily> ASTRAL_PLANKS = () -> new BlockFamily.Builder(DelicacyBlocks.ASTRAL_PLANKS.get())
            .button(DelicacyBlocks.ASTRAL_BUTTON.get())
            .pressurePlate(DelicacyBlocks.ASTRAL_PRESSURE_PLATE.get())
            .slab(DelicacyBlocks.ASTRAL_SLAB.get())
            .stairs(DelicacyBlocks.ASTRAL_STAIRS.get())
            .door(DelicacyBlocks.ASTRAL_DOOR.get())
            .trapdoor(DelicacyBlocks.ASTRAL_TRAPDOOR.get())
            .recipeGroupPrefix("wooden")
            .recipeUnlockedBy("has_planks")
            .getFamily();
    // Tree Grower
    public static final Supplier<TreeGrower> GROWER = () -> new TreeGrower("astral", 0.25F, Optional.empty(), Optional.empty(), Optional.of(DelicacyConfiguredFeatures.ASTRAL_TREE), Optional.of(DelicacyConfiguredFeatures.ASTRAL_FANCY_TREE), Optional.empty(), Optional.empty());
    /**
     * GROWER above grows ASTRAL_TREE and swaps in ASTRAL_FANCY_TREE with chance 0.25. This grower
     * has only ASTRAL_SMALL_TREE, with no mega, secondary or flowering variant.
     */
    public static final Supplier<TreeGrower> SMALL_GROWER = () -> new TreeGrower("astral_small", Optional.empty(), Optional.of(DelicacyConfiguredFeatures.ASTRAL_SMALL_TREE), Optional.empty());

    // Axe stripping of astral logs and wood, keeping the axis
    @SubscribeEvent
    private static void onToolUse(BlockEvent.@NotNull BlockToolModificationEvent event) {
        // Only axe stripping is handled. Other item abilities, and every block other than the two
        // below, leave the event untouched.
        if (event.getItemAbility().equals(ItemAbilities.AXE_STRIP)) {
            BlockState state = null;
            // The final state is the input, so if an earlier listener already changed it, that
            // changed state is the one checked here. Any other block leaves state null and nothing
            // is set.
            if (event.getFinalState().is(DelicacyBlocks.ASTRAL_LOG)) {
                state = DelicacyBlocks.STRIPPED_ASTRAL_LOG.get().defaultBlockState();
            } else if (event.getFinalState().is(DelicacyBlocks.ASTRAL_WOOD)) {
                state = DelicacyBlocks.STRIPPED_ASTRAL_WOOD.get().defaultBlockState();
            }
            // The axis is copied from the original so orientation survives. For example, a log
            // lying along X becomes a stripped log along X. Without it, the default state's axis
            // would be used.
            if (state != null) event.setFinalState(state.setValue(RotatedPillarBlock.AXIS, event.getFinalState().getValue(RotatedPillarBlock.AXIS)));
        }
    }
}
