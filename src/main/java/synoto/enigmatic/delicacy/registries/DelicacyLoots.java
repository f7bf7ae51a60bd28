/*
 * Registers the mod's one custom loot item function type on a deferred register in the
 * enigmaticdelicacy namespace.
 */
package synoto.enigmatic.delicacy.registries;

import synoto.enigmatic.delicacy.contents.loot.functions.VoraciousPanFunction;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.storage.loot.functions.LootItemFunctionType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class DelicacyLoots {
    public static final DeferredRegister<LootItemFunctionType<?>> LOOT_FUNCTIONS = DeferredRegister.create(Registries.LOOT_FUNCTION_TYPE, "enigmaticdelicacy");
    /**
     * The type carries VoraciousPanFunction.CODEC, which decodes the function's entry in loot
     * data, and a table naming this id fails to load unless the type is registered.
     */
    public static final DeferredHolder<LootItemFunctionType<?>, LootItemFunctionType<VoraciousPanFunction>> VORACIOUS_PAN =
            LOOT_FUNCTIONS.register("voracious_pan", () -> new LootItemFunctionType<>(VoraciousPanFunction.CODEC));
}
