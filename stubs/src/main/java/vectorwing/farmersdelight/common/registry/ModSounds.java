// Stand-in for Farmer's Delight's ModSounds.
package vectorwing.farmersdelight.common.registry;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.RegistryObject;

public class ModSounds {
    private static final ResourceLocation CRACKLE = new ResourceLocation("farmersdelight", "block.stove.crackle");
    /**
     * This sound event is never registered.
     */
    public static final RegistryObject<SoundEvent> BLOCK_STOVE_CRACKLE = RegistryObject.of(CRACKLE, () -> SoundEvent.m_262824_(CRACKLE));
}
