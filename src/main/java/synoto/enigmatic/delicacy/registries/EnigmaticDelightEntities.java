/*
 * Registers two MISC-category entity types, the etherium machete and the ichor egg, through
 * AbstractRegistry. INSTANCE runs the constructor when the class loads, and the @ObjectHolder
 * fields are filled once the built types exist in the registry.
 */
package synoto.enigmatic.delicacy.registries;

import synoto.enigmatic.addon.registries.AbstractRegistry;
import synoto.enigmatic.delicacy.contents.entities.ThrownEtheriumMachete;
import synoto.enigmatic.delicacy.contents.entities.ThrownIchorEgg;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ObjectHolder;

public class EnigmaticDelightEntities extends AbstractRegistry<EntityType<?>> {
    private static final EnigmaticDelightEntities INSTANCE = new EnigmaticDelightEntities();
    @ObjectHolder(value = "enigmaticdelicacy:etherium_machete", registryName = "entity_type")
    public static final EntityType<ThrownEtheriumMachete> ETHERIUM_MACHETE = null;
    @ObjectHolder(value = "enigmaticdelicacy:ichor_egg", registryName = "entity_type")
    public static final EntityType<ThrownIchorEgg> ICHOR_EGG = null;

    private EnigmaticDelightEntities() {
        super(ForgeRegistries.ENTITY_TYPES, "enigmaticdelicacy");

        this.register("etherium_machete", () ->
                EntityType.Builder.<ThrownEtheriumMachete>m_20704_(ThrownEtheriumMachete::new, MobCategory.MISC)
                        .m_20699_(0.4F, 0.4F)
                        .m_20702_(24)
                        .setCustomClientFactory((spawnEntity, world) -> new ThrownEtheriumMachete(ETHERIUM_MACHETE, world))
                        .setUpdateInterval(20)
                        .m_20719_()
                        .setShouldReceiveVelocityUpdates(true)
                        .m_20712_("enigmaticdelicacy:etherium_machete"));
        this.register("ichor_egg", () ->
                EntityType.Builder.<ThrownIchorEgg>m_20704_(ThrownIchorEgg::new, MobCategory.MISC)
                        .m_20699_(0.25F, 0.25F)
                        .m_20702_(4)
                        .setCustomClientFactory((spawnEntity, world) -> new ThrownIchorEgg(ICHOR_EGG, world))
                        .setUpdateInterval(10)
                        .setShouldReceiveVelocityUpdates(true)
                        .m_20712_("enigmaticdelicacy:ichor_egg"));
    }
}
