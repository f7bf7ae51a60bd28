// Stand-in for Minecraft 1.20.1's Registry: type marker for registry keys (ForgeRegistries hold the values).
package net.minecraft.core;

public interface Registry<T> {
}
