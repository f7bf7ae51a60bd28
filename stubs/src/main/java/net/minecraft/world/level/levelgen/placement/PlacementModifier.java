// Stand-in for Minecraft 1.20.1's PlacementModifier: a step of feature placement (held, not run).
package net.minecraft.world.level.levelgen.placement;

public abstract class PlacementModifier {
}
