// Stand-in for Minecraft 1.20.1's DamageType: a named kind of damage.
package net.minecraft.world.damagesource;

public record DamageType(String f_268677_) {
}
