// Stand-in for Minecraft 1.20.1's BlockPathTypes.
package net.minecraft.world.level.pathfinder;

public enum BlockPathTypes { OPEN, DAMAGE_FIRE }
