// Stand-in for Farmer's Delight's ModEffects: the Nourishment effect (beneficial), registered on first get().
package vectorwing.farmersdelight.common.registry;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEffects {
    public static final RegistryObject<MobEffect> NOURISHMENT = ModBlocks.reg(ForgeRegistries.MOB_EFFECTS, "farmersdelight:nourishment", () -> new MobEffect(MobEffectCategory.BENEFICIAL, 0xD78D4F) {});
}
