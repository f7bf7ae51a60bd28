// Stand-in for Minecraft 1.20.1's CriteriaTriggers: the consume-item trigger.
package net.minecraft.advancements;

import net.minecraft.advancements.critereon.ConsumeItemTrigger;

public class CriteriaTriggers {
    public static final ConsumeItemTrigger f_10592_ = new ConsumeItemTrigger();
}
