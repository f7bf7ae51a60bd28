/*
 * Fills block tags for data generation. It places the mod's blocks into its own astral log tag,
 * Farmer's Delight tags, vanilla tags, a NeoForge common tag and a compatibility tag, so those
 * systems recognise them. Each .get() resolves a registered block, so the blocks must be
 * registered before addTags runs.
 */
package synoto.enigmatic.delicacy.data.tag;

import synoto.enigmatic.delicacy.registries.DelicacyBlocks;
import synoto.enigmatic.delicacy.registries.DelicacyTags;
import synoto.enigmatic.legacy.registries.EnigmaticBlocks;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.tags.BlockTags;
import net.neoforged.neoforge.common.Tags;
import net.neoforged.neoforge.common.data.BlockTagsProvider;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import vectorwing.farmersdelight.common.tag.CompatibilityTags;
import vectorwing.farmersdelight.common.tag.ModTags;

public class EDBlockTags extends BlockTagsProvider {

    public EDBlockTags(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider, @Nullable ExistingFileHelper existingFileHelper) {
        super(output, lookupProvider, "enigmaticdelicacy", existingFileHelper);
    }

    @Override
    protected void addTags(HolderLookup.@NotNull Provider provider) {
        // Astral logs are grouped in the mod's own tag first, so BlockTags.LOGS_THAT_BURN can
        // include the whole group by reference further down.
        tag(DelicacyTags.Blocks.ASTRAL_LOGS).add(DelicacyBlocks.ASTRAL_LOG.get(),
                DelicacyBlocks.ASTRAL_WOOD.get(),
                DelicacyBlocks.STRIPPED_ASTRAL_LOG.get(),
                DelicacyBlocks.STRIPPED_ASTRAL_WOOD.get());

        tag(ModTags.Blocks.MINEABLE_WITH_KNIFE).add(EnigmaticBlocks.COSMIC_CAKE.get(),
                DelicacyBlocks.DIVINE_FRUIT_PIE.get(),
                DelicacyBlocks.STICKY_PIE.get());
        tag(ModTags.Blocks.HEAT_SOURCES).add(DelicacyBlocks.ETHERIUM_STOVE.get());
        tag(ModTags.Blocks.FEASTS).add(DelicacyBlocks.DIVINE_FRUIT_PIE.get(),
                DelicacyBlocks.SPARKLING_PASTRY_PLATE.get());
        tag(ModTags.Blocks.PIES).add(DelicacyBlocks.STICKY_PIE.get());
        // Infinisoil is listed as dirt, as a bamboo and mushroom base, and in the shovel and
        // compost-activator tags, so it acts as soil in vanilla and Farmer's Delight checks. Its
        // farmland form shares only the shovel, compost and villager farmland entries.
        tag(ModTags.Blocks.MUSHROOM_COLONY_GROWABLE_ON).add(DelicacyBlocks.INFINISOIL.get());
        tag(ModTags.Blocks.COMPOST_ACTIVATORS).add(DelicacyBlocks.INFINISOIL.get(), DelicacyBlocks.INFINISOIL_FARMLAND.get());

        // The stove sits in both the pickaxe and diamond-tool tags. Vanilla uses this pair to
        // decide which tool mines it quickly and, for blocks that need the correct tool, which
        // tier makes it drop.
        tag(BlockTags.MINEABLE_WITH_PICKAXE).add(DelicacyBlocks.ETHERIUM_STOVE.get());
        tag(BlockTags.MINEABLE_WITH_AXE).add(DelicacyBlocks.ENIGMATIC_FRUIT_CRATE.get());
        tag(BlockTags.MINEABLE_WITH_SHOVEL).add(DelicacyBlocks.INFINISOIL.get(), DelicacyBlocks.INFINISOIL_FARMLAND.get());
        tag(BlockTags.NEEDS_DIAMOND_TOOL).add(DelicacyBlocks.ETHERIUM_STOVE.get());
        tag(BlockTags.BAMBOO_PLANTABLE_ON).add(DelicacyBlocks.INFINISOIL.get());
        tag(BlockTags.MUSHROOM_GROW_BLOCK).add(DelicacyBlocks.INFINISOIL.get());
        tag(BlockTags.DIRT).add(DelicacyBlocks.INFINISOIL.get());

        // addTag stores a reference to the astral log tag rather than copying its blocks, so any
        // block added to that tag also becomes a burnable log.
        tag(BlockTags.LOGS_THAT_BURN).addTag(DelicacyTags.Blocks.ASTRAL_LOGS);
        tag(BlockTags.LEAVES).add(DelicacyBlocks.ASTRAL_LEAVES.get(), DelicacyBlocks.BLOSSOMING_ASTRAL_LEAVES.get());
        tag(BlockTags.SAPLINGS).add(DelicacyBlocks.ASTRAL_SAPLING.get());
        tag(BlockTags.PLANKS).add(DelicacyBlocks.ASTRAL_PLANKS.get());
        tag(BlockTags.WOODEN_SLABS).add(DelicacyBlocks.ASTRAL_SLAB.get());
        tag(BlockTags.WOODEN_STAIRS).add(DelicacyBlocks.ASTRAL_STAIRS.get());
        tag(BlockTags.WOODEN_TRAPDOORS).add(DelicacyBlocks.ASTRAL_TRAPDOOR.get());
        tag(BlockTags.WOODEN_DOORS).add(DelicacyBlocks.ASTRAL_DOOR.get());
        tag(BlockTags.WOODEN_PRESSURE_PLATES).add(DelicacyBlocks.ASTRAL_PRESSURE_PLATE.get());
        tag(BlockTags.WOODEN_BUTTONS).add(DelicacyBlocks.ASTRAL_BUTTON.get());
        tag(BlockTags.FLOWER_POTS).add(DelicacyBlocks.POTTED_ASTRAL_SAPLING.get());

        tag(Tags.Blocks.VILLAGER_FARMLANDS).add(DelicacyBlocks.INFINISOIL_FARMLAND.get());

        tag(CompatibilityTags.CREATE_PASSIVE_BOILER_HEATERS).add(DelicacyBlocks.ETHERIUM_STOVE.get());
    }
}
