/*
 * Holds the block property sets shared by the astral wood family, the two tree growers used by
 * AstralSapling, and an axe-stripping event handler. Each Properties constant is built once when
 * the class loads and is passed to block constructors such as AstralFruit (FRUIT), AstralLeaves
 * (LEAVES) and AstralSapling (SAPLING). onToolUse maps astral log and wood to their stripped
 * variants and keeps their f_55923_ value. Grower picks the fancy tree on one roll in four, while
 * SmallGrower always picks ASTRAL_SMALL_TREE.
 */
package synoto.enigmatic.delicacy.contents.blocks;

import synoto.enigmatic.delicacy.registries.EnigmaticDelightBlocks;
import synoto.enigmatic.delicacy.registries.EnigmaticDelightConfiguredFeatures;

import net.minecraft.resources.ResourceKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.grower.AbstractTreeGrower;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.minecraftforge.common.ToolActions;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.jetbrains.annotations.NotNull;

/**
 * Subscribes the class to Forge events under the mod id enigmaticdelicacy.
 */
@Mod.EventBusSubscriber(modid = "enigmaticdelicacy")
public class AstralWoodProperties {
    /**
     * Copies Blocks.f_49999_ and then overrides selected values. Its lambda ignores the state, so
     * every state gets 8.
     */
    public static final BlockBehaviour.Properties WOOD = BlockBehaviour.Properties.m_60926_(Blocks.f_49999_)
            .m_284180_(MapColor.f_283889_)
            .m_60978_(3.5F)
            .m_60953_(value -> 8);
    public static final BlockBehaviour.Properties SAPLING = BlockBehaviour.Properties.m_60926_(Blocks.f_50746_)
            .m_284180_(MapColor.f_283791_)
            .m_60953_(value -> 12);
    /**
     * Built from m_284310_ rather than copied from a vanilla block, so only the listed settings
     * differ from that base.
     */
    public static final BlockBehaviour.Properties FRUIT = BlockBehaviour.Properties.m_284310_()
            .m_60978_(0.5F)
            .m_60918_(SoundType.f_56736_)
            .m_60955_().m_60966_().m_278166_(PushReaction.DESTROY)
            .m_60953_(value -> 8);
    public static final BlockBehaviour.Properties POT = BlockBehaviour.Properties.m_284310_()
            .m_60966_().m_60955_().m_278166_(PushReaction.DESTROY)
            .m_60953_(value -> 8);
    public static final BlockBehaviour.Properties PLANKS = BlockBehaviour.Properties.m_60926_(Blocks.f_50705_)
            .m_284180_(MapColor.f_283791_)
            .m_60913_(3.0F, 5.0F);
    public static final BlockBehaviour.Properties PRESSURE_PLATE = BlockBehaviour.Properties.m_60926_(Blocks.f_50167_)
            .m_284180_(MapColor.f_283791_);
    public static final BlockBehaviour.Properties DOOR = BlockBehaviour.Properties.m_60926_(Blocks.f_50154_)
            .m_284180_(MapColor.f_283791_)
            .m_60978_(5.0F);
    public static final BlockBehaviour.Properties TRAPDOOR = BlockBehaviour.Properties.m_60926_(Blocks.f_50216_)
            .m_284180_(MapColor.f_283791_)
            .m_60978_(5.0F);
    public static final BlockBehaviour.Properties BUTTON = BlockBehaviour.Properties.m_284310_()
            .m_60910_().m_60978_(0.5F).m_278166_(PushReaction.DESTROY);
    public static final BlockBehaviour.Properties LEAVES = BlockBehaviour.Properties.m_60926_(Blocks.f_50050_);
    /**
     * Named "astral".
     */
    public static final BlockSetType SET_TYPE = new BlockSetType("astral");

    @SubscribeEvent
    public void onToolUse(BlockEvent.@NotNull BlockToolModificationEvent event) {
        // Any tool action other than axe stripping returns at once and leaves the final state
        // untouched.
        if (!event.getToolAction().equals(ToolActions.AXE_STRIP)) return;
        // Stays null unless the block is an astral log or astral wood; in that case no final state
        // is set.
        BlockState state = null;
        if (event.getFinalState().m_60713_(EnigmaticDelightBlocks.ASTRAL_LOG))
            state = EnigmaticDelightBlocks.STRIPPED_ASTRAL_LOG.m_49966_();
        else if (event.getFinalState().m_60713_(EnigmaticDelightBlocks.ASTRAL_WOOD))
            state = EnigmaticDelightBlocks.STRIPPED_ASTRAL_WOOD.m_49966_();
        if (state != null)
            event.setFinalState(state.m_61124_(RotatedPillarBlock.f_55923_, event.getFinalState().m_61143_(RotatedPillarBlock.f_55923_)));
    }

    public static class Grower extends AbstractTreeGrower {
        @Override
        protected ResourceKey<ConfiguredFeature<?, ?>> m_213888_(@NotNull RandomSource random, boolean hive) {
            // On average one sapling in four grows ASTRAL_FANCY_TREE and the rest grow
            // ASTRAL_TREE. The hive flag is ignored.
            return random.m_188503_(4) == 0 ? EnigmaticDelightConfiguredFeatures.ASTRAL_FANCY_TREE : EnigmaticDelightConfiguredFeatures.ASTRAL_TREE;
        }
    }

    public static class SmallGrower extends AbstractTreeGrower {
        @Override
        protected ResourceKey<ConfiguredFeature<?, ?>> m_213888_(@NotNull RandomSource random, boolean hive) {
            // Both arguments are ignored, so the result is always the same.
            return EnigmaticDelightConfiguredFeatures.ASTRAL_SMALL_TREE;
        }
    }
}
