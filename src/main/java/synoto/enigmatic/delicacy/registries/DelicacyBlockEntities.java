/*
 * Registers two block entity types, each bound to a single block, through a shared helper that
 * waits to build the type until the deferred register resolves it.
 */
package synoto.enigmatic.delicacy.registries;

import synoto.enigmatic.delicacy.contents.block.entity.EtheriumStoveEntity;
import synoto.enigmatic.delicacy.contents.block.entity.VoraciousPanEntity;

import java.util.function.Supplier;

import net.minecraft.Util;
import net.minecraft.core.registries.Registries;
import net.minecraft.util.datafix.fixes.References;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class DelicacyBlockEntities {
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES = DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, "enigmaticdelicacy");

    /**
     * Builds the type lazily so block.get() runs only after the block register has created the
     * block. Calling it while building these fields would fail.
     */
    public static <T extends BlockEntity> DeferredHolder<BlockEntityType<?>,BlockEntityType<T>> register(String name, BlockEntityType.BlockEntitySupplier<T> factory, DeferredBlock<?> block) {
        // fetchChoiceType looks up the data-fixer type for the full id, for example
        // "enigmaticdelicacy:etherium_stove_entity" for the stove.
        Supplier<BlockEntityType<T>> type = () -> BlockEntityType.Builder.of(factory, block.get()).build(Util.fetchChoiceType(References.BLOCK_ENTITY, "enigmaticdelicacy:" + name));
        // register returns a holder typed to the wildcard, so this cast narrows it to the concrete
        // block entity type the callers declare.
        return (DeferredHolder<BlockEntityType<?>,BlockEntityType<T>>) BLOCK_ENTITIES.register(name,type);
    }
    /**
     * The name passed here serves as both the registry path and the data-fixer key suffix. The
     * stove and pan each get one type tied to their own block.
     */
    public static final DeferredHolder<BlockEntityType<?>,BlockEntityType<EtheriumStoveEntity>> ETHERIUM_STOVE_ENTITY =
            register("etherium_stove_entity",EtheriumStoveEntity:: new, DelicacyBlocks.ETHERIUM_STOVE);
    public static final DeferredHolder<BlockEntityType<?>,BlockEntityType<VoraciousPanEntity>> VORACIOUS_PAN_ENTITY =
            register("voracious_pan_entity",VoraciousPanEntity:: new, DelicacyBlocks.VORACIOUS_PAN);
}
