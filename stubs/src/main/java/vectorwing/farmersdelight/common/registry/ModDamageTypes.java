// Stand-in for Farmer's Delight's ModDamageTypes.
package vectorwing.farmersdelight.common.registry;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.level.Level;

public class ModDamageTypes {
    public static final ResourceKey<DamageType> STOVE_BURN = ResourceKey.m_135785_(DamageTypes.REGISTRY, new ResourceLocation("farmersdelight", "stove_burn"));

    /**
     * Ignores level, which the real method uses to resolve the key.
     */
    public static DamageSource getSimpleDamageSource(Level level, ResourceKey<DamageType> key) { return new DamageSource(key); }
}
