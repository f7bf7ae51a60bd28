// Stand-in for Minecraft 1.20.1's CollisionContext: passed to shape queries; carries nothing here.
package net.minecraft.world.phys.shapes;

public interface CollisionContext {
}
