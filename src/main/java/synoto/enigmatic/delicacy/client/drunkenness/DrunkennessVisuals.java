/*
 * Holds one eased intensity that the client tick advances and that the renderer reads through
 * active, strength and progress.
 */
package synoto.enigmatic.delicacy.client.drunkenness;

import synoto.enigmatic.delicacy.registries.EnigmaticDelightEffects;

import net.minecraft.client.Minecraft;
import net.minecraft.util.Mth;
import net.minecraft.world.effect.MobEffectInstance;

/**
 * Tracks the visual intensity of the Astral Drunkenness effect. Effect levels 1..5 map to intensity
 * 0.2..1.0, and the value is eased every tick so level changes and expiration fade smoothly.
 */
public final class DrunkennessVisuals {
    private static final float SMOOTHING = 0.15F;
    private static final float EPSILON = 0.001F;

    private static float intensity;

    private DrunkennessVisuals() {
    }

    public static void tick() {
        Minecraft minecraft = Minecraft.m_91087_();
        int amplifier = 0;
        if (minecraft.f_91074_ != null && minecraft.f_91073_ != null && !minecraft.f_91074_.m_5833_()) {
            MobEffectInstance effect = minecraft.f_91074_.m_21124_(EnigmaticDelightEffects.ASTRAL_DRUNKENNESS_EFFECT);
            if (effect != null)
                amplifier = Mth.m_14045_(effect.m_19564_() + 1, 1, 5);
        }
        float target = amplifier / 5.0F;
        // Each tick closes 15 percent of the gap: rising from 0 toward 1 gives 0.15, then 0.2775;
        // once within 0.001 it snaps to target, so it can settle exactly at 0.
        intensity += (target - intensity) * SMOOTHING;
        if (Math.abs(target - intensity) < EPSILON)
            intensity = target;
    }

    public static boolean active() {
        // 0.02 is well below the level-1 target of 0.2, so during a fade-out the effect stays
        // active until intensity drops below it.
        return intensity > 0.02F;
    }

    public static float strength() {
        Minecraft minecraft = Minecraft.m_91087_();
        // A null f_91066_ falls back to a scale of 1.
        double scale = minecraft.f_91066_ == null ? 1.0D : minecraft.f_91066_.m_231924_().m_231551_();
        return intensity * (float) Mth.m_14008_(scale, 0.0D, 1.0D);
    }

    /**
     * Maps the intensity to a 0..1 progress, where effect level 1 gives 0 and level 5 gives 1.
     */
    public static float progress() {
        return Mth.m_14036_((intensity * 5.0F - 1.0F) / 4.0F, 0.0F, 1.0F);
    }
}
