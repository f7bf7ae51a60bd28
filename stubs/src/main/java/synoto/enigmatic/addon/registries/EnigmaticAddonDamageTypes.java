// Stand-in for the Enigmatic Addons' EnigmaticAddonDamageTypes: damage type keys.
package synoto.enigmatic.addon.registries;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.damagesource.DamageTypes;

public class EnigmaticAddonDamageTypes {
    public static final ResourceKey<DamageType> ABYSS = ResourceKey.m_135785_(DamageTypes.REGISTRY, new ResourceLocation("enigmaticaddons", "abyss"));
    public static final ResourceKey<DamageType> EVIL_CURSE = ResourceKey.m_135785_(DamageTypes.REGISTRY, new ResourceLocation("enigmaticaddons", "evil_curse"));
}
