// Stand-in for Minecraft 1.20.1's Mob: a living entity with a target; setTarget posts LivingChangeTargetEvent.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingChangeTargetEvent;

/**
 * Target changes post an event and keep its new target unless cancelled.
 */
public abstract class Mob extends LivingEntity implements Targeting {
    private LivingEntity target;

    protected Mob(EntityType<? extends Mob> type, Level level) { super(type, level); }

    @Override public LivingEntity m_5448_() { return target; }

    public void m_6710_(LivingEntity target) {
        LivingChangeTargetEvent ev = new LivingChangeTargetEvent(this, target, LivingChangeTargetEvent.LivingTargetType.MOB_TARGET);
        if (!MinecraftForge.EVENT_BUS.post(ev)) this.target = ev.getNewTarget();
    }
}
