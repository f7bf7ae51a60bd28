// Stand-in for Minecraft 1.20.1's PiglinAi: only a mixin target here (no piglin brain).
package net.minecraft.world.entity.monster.piglin;

public class PiglinAi {
}
