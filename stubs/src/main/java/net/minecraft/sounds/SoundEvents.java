// Stand-in for Minecraft 1.20.1's SoundEvents: the vanilla sounds the program names (ids are the field names).
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    public static final SoundEvent f_11736_ = of("f_11736_"), f_11871_ = of("f_11871_"), f_11874_ = of("f_11874_"),
            f_11914_ = of("f_11914_"), f_11937_ = of("f_11937_"), f_11970_ = of("f_11970_"), f_11988_ = of("f_11988_"),
            f_12016_ = of("f_12016_"), f_12457_ = of("f_12457_"), f_12514_ = of("f_12514_"),
            f_11877_ = of("f_11877_"), f_11913_ = of("f_11913_");
    private static SoundEvent of(String name) { return SoundEvent.m_262824_(new ResourceLocation("minecraft", name)); }
}
