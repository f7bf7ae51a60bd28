// Stand-in for Minecraft 1.20.1's Vanishable marker.
package net.minecraft.world.item;

public interface Vanishable {}
