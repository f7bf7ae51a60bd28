// Stand-in for Minecraft 1.20.1's MobEffectInstance: effect, duration (-1 = infinite), amplifier and flags; merges and ticks.
package net.minecraft.world.effect;

import net.minecraft.world.entity.LivingEntity;

public class MobEffectInstance {
    private final MobEffect effect;
    private int duration, amplifier, ticks;
    private boolean ambient, visible, showIcon;

    public MobEffectInstance(MobEffect e, int duration) { this(e, duration, 0); }
    public MobEffectInstance(MobEffect e, int duration, int amplifier) { this(e, duration, amplifier, false, true); }
    public MobEffectInstance(MobEffect e, int duration, int amplifier, boolean ambient, boolean visible) { this(e, duration, amplifier, ambient, visible, visible); }
    public MobEffectInstance(MobEffect e, int duration, int amplifier, boolean ambient, boolean visible, boolean showIcon) {
        effect = e; this.duration = duration; this.amplifier = amplifier; this.ambient = ambient; this.visible = visible; this.showIcon = showIcon;
    }
    public MobEffectInstance(MobEffectInstance o) { this(o.effect, o.duration, o.amplifier, o.ambient, o.visible, o.showIcon); }

    public MobEffect m_19544_() { return effect; }
    public int m_19557_() { return duration; }
    public int m_19564_() { return amplifier; }
    public boolean m_267577_() { return duration == -1; }
    public boolean m_19572_() { return visible; }

    public boolean m_19558_(MobEffectInstance o) {
        boolean changed = false;
        // A weaker but longer incoming effect is dropped here; vanilla keeps it hidden and resumes
        // it when this one ends.
        if (o.amplifier > amplifier) { amplifier = o.amplifier; duration = o.duration; changed = true; }
        else if (o.amplifier == amplifier && !m_267577_() && (o.m_267577_() || duration < o.duration)) { duration = o.duration; changed = true; }
        if (!o.ambient && ambient || changed) { ambient = o.ambient; changed = true; }
        if (o.visible != visible) { visible = o.visible; changed = true; }
        if (o.showIcon != showIcon) { showIcon = o.showIcon; changed = true; }
        return changed;
    }

    public boolean m_19552_(LivingEntity e) {
        if (!m_267577_() && duration <= 0) return false;
        // Infinite instances count their own ticks here; vanilla passes the entity's tick count
        // instead.
        if (effect.m_6584_(m_267577_() ? ticks++ : duration, amplifier)) effect.m_6742_(e, amplifier);
        if (!m_267577_()) duration--;
        return m_267577_() || duration > 0;
    }

    @Override public String toString() { return "MobEffectInstance{" + effect + " x " + (amplifier + 1) + ", " + duration + "}"; }
}
