// Stand-in for Minecraft 1.20.1's Camera: passed to particle render calls; holds nothing.
package net.minecraft.client;

public class Camera {}
