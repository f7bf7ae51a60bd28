// Stand-in for Minecraft 1.20.1's PiglinAi: the gold check the program's mixin targets (no piglin brain).
package net.minecraft.world.entity.monster.piglin;

import net.minecraft.world.entity.LivingEntity;

public class PiglinAi {
    // The game asks each armour stack whether it makes piglins neutral (gold armour); the stand-ins have no armour items.
    public static boolean m_34808_(LivingEntity entity) { return false; }
}
