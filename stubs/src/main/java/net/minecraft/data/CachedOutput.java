// Stand-in for Minecraft 1.20.1's CachedOutput: the data run's file writer (the stand-in writes no files).
package net.minecraft.data;

public interface CachedOutput {}
