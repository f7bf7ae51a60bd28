// Stand-in for My Nether's Delight's MNDEffects: registers mynethersdelight:b_pungent in the mob_effect RegisterEvent.
package com.soytutta.mynethersdelight.common.registry;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;
import net.minecraftforge.registries.RegistryObject;

public class MNDEffects {
    public static final RegistryObject<MobEffect> B_PUNGENT = RegistryObject.create(new ResourceLocation("mynethersdelight:b_pungent"), ForgeRegistries.MOB_EFFECTS);

    public static void register(IEventBus modBus) {
        modBus.addListener(EventPriority.NORMAL, false, RegisterEvent.class, e -> e.register(ForgeRegistries.Keys.MOB_EFFECTS, B_PUNGENT.getId(), () -> new MobEffect(MobEffectCategory.BENEFICIAL, 0x8A2E1F) {}));
    }
}
