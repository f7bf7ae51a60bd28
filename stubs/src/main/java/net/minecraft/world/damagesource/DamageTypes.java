// Stand-in for Minecraft 1.20.1's DamageTypes: resource keys of the damage kinds in play.
package net.minecraft.world.damagesource;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public interface DamageTypes {
    /**
     * Vanilla declares no such field here and takes this registry key from Registries.
     */
    ResourceKey<Registry<DamageType>> REGISTRY = ResourceKey.m_135788_(new ResourceLocation("damage_type"));
    ResourceKey<DamageType> f_268566_ = key("player_attack");
    ResourceKey<DamageType> f_268464_ = key("mob_attack");
    ResourceKey<DamageType> f_268433_ = key("mob_attack_no_aggro");
    ResourceKey<DamageType> f_268441_ = key("starve");
    ResourceKey<DamageType> THROWN = key("thrown");
    ResourceKey<DamageType> TRIDENT = key("trident");
    ResourceKey<DamageType> ARROW = key("arrow");
    ResourceKey<DamageType> MAGIC = key("magic");
    ResourceKey<DamageType> WITHER = key("wither");
    ResourceKey<DamageType> GENERIC_KILL = key("generic_kill");

    static ResourceKey<DamageType> key(String id) { return ResourceKey.m_135785_(REGISTRY, new ResourceLocation(id)); }
}
