// Stand-in for Minecraft 1.20.1's NarratableEntry: marker for narratable widgets; no narration.
package net.minecraft.client.gui.narration;

public interface NarratableEntry {}
