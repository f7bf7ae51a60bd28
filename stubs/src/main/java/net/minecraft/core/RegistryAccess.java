// Stand-in for Minecraft 1.20.1's RegistryAccess: an opaque handle passed to recipes.
package net.minecraft.core;

public interface RegistryAccess {
    RegistryAccess EMPTY = new RegistryAccess() { };
}
