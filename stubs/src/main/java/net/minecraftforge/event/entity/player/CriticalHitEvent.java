// Stand-in for Forge's CriticalHitEvent: the damage multiplier of a player's attack (Result: ALLOW forces, DENY prevents a crit).
package net.minecraftforge.event.entity.player;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.HasResult;

@HasResult
public class CriticalHitEvent extends PlayerEvent {
    private final float oldDamageModifier;
    private float damageModifier;

    public CriticalHitEvent(Player player, Entity target, float damageModifier, boolean vanillaCritical) { super(player); this.damageModifier = this.oldDamageModifier = damageModifier; }

    public float getDamageModifier() { return damageModifier; }
    public void setDamageModifier(float mod) { damageModifier = mod; }
}
