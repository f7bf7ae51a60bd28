// Stand-in for Forge's PotionColorCalculationEvent: the colour of an entity's effect particles.
package net.minecraftforge.event.entity.living;

import java.util.Collection;
import java.util.Collections;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;

public class PotionColorCalculationEvent extends LivingEvent {
    private int color;
    private final Collection<MobEffectInstance> effectList;

    /**
     * hideParticle is dropped here, while Forge keeps it for listeners to read and change.
     */
    public PotionColorCalculationEvent(LivingEntity entity, int color, boolean hideParticle, Collection<MobEffectInstance> effectList) { super(entity); this.color = color; this.effectList = effectList; }

    public int getColor() { return color; }
    public void setColor(int color) { this.color = color; }
    public Collection<MobEffectInstance> getEffects() { return Collections.unmodifiableCollection(effectList); }
}
