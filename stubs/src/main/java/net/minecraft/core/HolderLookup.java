// Stand-in for Minecraft 1.20.1's HolderLookup: only its Provider (the registries a data run starts from).
package net.minecraft.core;

public interface HolderLookup<T> {
    interface Provider {}
}
