/*
 * Adds the soul devouring curse to the vanilla curse enchantment tag, which vanilla consults to
 * treat an enchantment as a curse, for example keeping it through a grindstone.
 */
package synoto.enigmatic.delicacy.data.tag;

import synoto.enigmatic.delicacy.registries.DelicacyEnchantments;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.data.tags.EnchantmentTagsProvider;
import net.minecraft.tags.EnchantmentTags;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

import org.jetbrains.annotations.Nullable;

public class EDEnchantmentTags extends EnchantmentTagsProvider {
    public EDEnchantmentTags(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider, @Nullable ExistingFileHelper existingFileHelper) {
        super(output, lookupProvider, "enigmaticdelicacy", existingFileHelper);
    }

    @Override
    protected void addTags(HolderLookup.Provider pProvider) {
        // The enchantment is added by its resource key because enchantments are data-driven
        // registry entries.
        tag(EnchantmentTags.CURSE).add(DelicacyEnchantments.SOUL_DEVOURING_CURSE);
    }
}
