/*
 * Registers the block entity types for the stove and the cabinet, and exposes them through fields
 * that Forge fills by name. The private instance's constructor queues one supplier per type. Each
 * supplier builds a type tied to a single block. Only after registration do the annotated fields
 * hold the built types.
 */
package synoto.enigmatic.delicacy.registries;

import synoto.enigmatic.addon.registries.AbstractRegistry;
import synoto.enigmatic.delicacy.contents.entities.EtheriumStoveBlockEntity;

import net.minecraft.Util;
import net.minecraft.util.datafix.fixes.References;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ObjectHolder;

import vectorwing.farmersdelight.common.block.entity.CabinetBlockEntity;

public class EnigmaticDelightTiles extends AbstractRegistry<BlockEntityType<?>> {
    /**
     * The field is declared null and is injected by ObjectHolder once the id is registered.
     * Reading it earlier yields null. The value string must match the namespace plus the register
     * name used in the constructor.
     */
    @ObjectHolder(registryName = "block_entity_type", value = "enigmaticdelicacy:etherium_stove")
    public static final BlockEntityType<EtheriumStoveBlockEntity> ETHERIUM_STOVE = null;
    @ObjectHolder(registryName = "block_entity_type", value = "enigmaticdelicacy:astral_cabinet")
    public static final BlockEntityType<CabinetBlockEntity> ASTRAL_CABINET = null;
    private static final EnigmaticDelightTiles INSTANCE = new EnigmaticDelightTiles();

    private EnigmaticDelightTiles() {
        super(ForgeRegistries.BLOCK_ENTITY_TYPES, "enigmaticdelicacy");
        // The supplier is lazy, so EnigmaticDelightBlocks.ETHERIUM_STOVE is read only when the
        // type is built. That block is then the only one allowed to hold this entity.
        register("etherium_stove", () -> BlockEntityType.Builder.m_155273_(EtheriumStoveBlockEntity::new, new Block[]{EnigmaticDelightBlocks.ETHERIUM_STOVE})
                .m_58966_(Util.m_137456_(References.f_16781_, "enigmaticdelicacy:etherium_stove")));
        // The cabinet reuses CabinetBlockEntity from farmersdelight, whose constructor names FD's own
        // type, so the entity reports this type instead. This type is tied only to ASTRAL_CABINET,
        // and its id string mirrors the ObjectHolder value above.
        register("astral_cabinet", () -> BlockEntityType.Builder.m_155273_((pos, state) -> new CabinetBlockEntity(pos, state) {
                    @Override
                    public BlockEntityType<?> m_58903_() {
                        return ASTRAL_CABINET;
                    }
                }, new Block[]{EnigmaticDelightBlocks.ASTRAL_CABINET})
                .m_58966_(Util.m_137456_(References.f_16781_, "enigmaticdelicacy:astral_cabinet")));
    }
}
