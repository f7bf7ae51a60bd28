/*
 * Registers the codec for one entity sub-predicate type, "infernal_hook", in the
 * "enigmaticdelicacy" namespace. Loot and advancement conditions can then refer to it by id, once
 * this register is attached to the mod event bus.
 */
package synoto.enigmatic.delicacy.registries;

import synoto.enigmatic.delicacy.contents.loot.predicate.InfernalHookPredicate;

import com.mojang.serialization.MapCodec;

import net.minecraft.advancements.critereon.EntitySubPredicate;
import net.minecraft.core.registries.Registries;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class DelicacyPredicates {

    public static final DeferredRegister<MapCodec<? extends EntitySubPredicate>> ENTITY_SUB_PREDICATE = DeferredRegister.create(
            Registries.ENTITY_SUB_PREDICATE_TYPE, "enigmaticdelicacy"
    );

    /**
     * The holder resolves only after registration runs, and its supplier returns the predicate
     * class's static CODEC field rather than building a new codec.
     */
    public static final DeferredHolder<MapCodec<? extends EntitySubPredicate>, MapCodec<InfernalHookPredicate>> INFERNAL_HOOK = ENTITY_SUB_PREDICATE.register(
            "infernal_hook", () -> InfernalHookPredicate.CODEC
    );
}
