// Stand-in for Minecraft 1.20.1's BlockSetType: a named wood/metal set (Forge's String constructor).
package net.minecraft.world.level.block.state.properties;

public record BlockSetType(String name) {
}
