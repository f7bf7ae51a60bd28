// Stand-in for My Nether's Delight's MNDEffects: B_PUNGENT is registered as mynethersdelight:b_pungent on first get().
package com.soytutta.mynethersdelight.common.registry;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import vectorwing.farmersdelight.common.registry.ModBlocks;

public class MNDEffects {
    public static final RegistryObject<MobEffect> B_PUNGENT = ModBlocks.reg(ForgeRegistries.MOB_EFFECTS, "mynethersdelight:b_pungent", () -> new MobEffect(MobEffectCategory.BENEFICIAL, 0x8A2E1F) {});
}
