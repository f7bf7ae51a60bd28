/*
 * Data generator that writes two NeoForge data maps for the mod's items: composter chances and
 * furnace burn times. gather fills each map through its own builder, and each entry is keyed by
 * the item's registry location.
 */
package synoto.enigmatic.delicacy.data;

import synoto.enigmatic.delicacy.registries.DelicacyBlocks;
import synoto.enigmatic.delicacy.registries.DelicacyItems;
import synoto.enigmatic.legacy.api.item.IItemHelper;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.common.data.DataMapProvider;
import net.neoforged.neoforge.registries.datamaps.builtin.Compostable;
import net.neoforged.neoforge.registries.datamaps.builtin.FurnaceFuel;
import net.neoforged.neoforge.registries.datamaps.builtin.NeoForgeDataMaps;

public class EDDataMaps extends DataMapProvider {
    protected EDDataMaps(PackOutput packOutput, CompletableFuture<HolderLookup.Provider> lookupProvider) {
        super(packOutput, lookupProvider);
    }

    @Override
    protected void gather(HolderLookup.Provider provider) {
        // Each value is the chance, from 0 to 1, that one inserted item raises the composter by a
        // level. An astral leaf at 0.3 succeeds about three times in ten, while an entry at 1.0
        // succeeds every time.
        Builder<Compostable, Item> compostables = this.builder(NeoForgeDataMaps.COMPOSTABLES);
        compostables.add(IItemHelper.getLocation(DelicacyItems.ASTRAL_LEAF), new Compostable(0.3F), false);
        compostables.add(IItemHelper.getLocation(DelicacyBlocks.ASTRAL_SAPLING), new Compostable(0.4F), false);
        compostables.add(IItemHelper.getLocation(DelicacyBlocks.ASTRAL_LEAVES), new Compostable(0.4F), false);
        compostables.add(IItemHelper.getLocation(DelicacyItems.ENIGMATIC_SEED), new Compostable(0.4F), false);
        compostables.add(IItemHelper.getLocation(DelicacyBlocks.BLOSSOMING_ASTRAL_LEAVES), new Compostable(0.5F), false);
        compostables.add(IItemHelper.getLocation(DelicacyItems.GLISTENING_BARK), new Compostable(0.5F), false);
        compostables.add(IItemHelper.getLocation(DelicacyItems.ENIGMATIC_FRUIT), new Compostable(0.65F), false);
        compostables.add(IItemHelper.getLocation(DelicacyItems.SPARKLING_PASTRY), new Compostable(0.9F), false);
        compostables.add(IItemHelper.getLocation(DelicacyItems.STICKY_PIE_SLICE), new Compostable(0.9F), false);
        compostables.add(IItemHelper.getLocation(DelicacyItems.COSMIC_CAKE_SLICE), new Compostable(0.9F), false);
        compostables.add(IItemHelper.getLocation(DelicacyItems.ASTRAL_FRUIT_SLICE), new Compostable(0.9F), false);
        // The whole sticky pie is the only entry at 1.0, while its slice sits at 0.9.
        compostables.add(IItemHelper.getLocation(DelicacyBlocks.STICKY_PIE), new Compostable(1.0F), false);

        // Burn times are in ticks. 200 ticks is the time a standard furnace needs for one smelt,
        // so each listed item cooks exactly one item.
        Builder<FurnaceFuel, Item> furnace = this.builder(NeoForgeDataMaps.FURNACE_FUELS);
        // Glistening bark appears in both maps, so it can be composted as well as burned.
        furnace.add(IItemHelper.getLocation(DelicacyItems.GLISTENING_BARK), new FurnaceFuel(200), false);
        furnace.add(IItemHelper.getLocation(DelicacyItems.GLISTENING_POWDER), new FurnaceFuel(200), false);
    }
}
