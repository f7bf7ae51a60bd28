// Stand-in for Minecraft 1.20.1's PackOutput: where a data run writes its pack.
package net.minecraft.data;

public class PackOutput {}
