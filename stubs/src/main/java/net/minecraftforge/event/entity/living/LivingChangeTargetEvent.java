// Stand-in for Forge's LivingChangeTargetEvent: a mob picking a new target; cancel to keep the old one.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.eventbus.api.Cancelable;

@Cancelable
public class LivingChangeTargetEvent extends LivingEvent {
    private final ILivingTargetType targetType;
    private LivingEntity newTarget;

    public LivingChangeTargetEvent(LivingEntity entity, LivingEntity originalTarget, ILivingTargetType targetType) { super(entity); this.newTarget = originalTarget; this.targetType = targetType; }

    public LivingEntity getNewTarget() { return newTarget; }
    public ILivingTargetType getTargetType() { return targetType; }

    public interface ILivingTargetType {}
    public enum LivingTargetType implements ILivingTargetType { MOB_TARGET, BEHAVIOR_TARGET }
}
