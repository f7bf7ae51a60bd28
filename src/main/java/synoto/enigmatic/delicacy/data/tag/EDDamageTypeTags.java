/*
 * Tags the forbidden curse damage type so that armor, effect-based protection, wolf armor and
 * knockback do not apply to it, and marks it as environmental damage in the NeoForge common tag.
 */
package synoto.enigmatic.delicacy.data.tag;

import synoto.enigmatic.delicacy.registries.DelicacyDamageTypes;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.data.tags.DamageTypeTagsProvider;
import net.minecraft.tags.DamageTypeTags;
import net.neoforged.neoforge.common.Tags;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class EDDamageTypeTags extends DamageTypeTagsProvider {
    public EDDamageTypeTags(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider, @Nullable ExistingFileHelper existingFileHelper) {
        super(output, lookupProvider, "enigmaticdelicacy", existingFileHelper);
    }

    @Override
    protected void addTags(HolderLookup.@NotNull Provider provider) {
        // Damage types are data-driven, so entries are added by resource key rather than by
        // object. The key must exist in the damage type registry for the tag to load.
        tag(DamageTypeTags.BYPASSES_ARMOR).add(DelicacyDamageTypes.FORBIDDEN_CURSE);
        tag(DamageTypeTags.BYPASSES_EFFECTS).add(DelicacyDamageTypes.FORBIDDEN_CURSE);
        tag(DamageTypeTags.BYPASSES_WOLF_ARMOR).add(DelicacyDamageTypes.FORBIDDEN_CURSE);
        tag(DamageTypeTags.NO_KNOCKBACK).add(DelicacyDamageTypes.FORBIDDEN_CURSE);
        tag(Tags.DamageTypes.IS_ENVIRONMENT).add(DelicacyDamageTypes.FORBIDDEN_CURSE);
    }
}
