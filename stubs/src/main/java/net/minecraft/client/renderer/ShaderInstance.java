// Stand-in for Minecraft 1.20.1's ShaderInstance: a named shader handle; no GPU program.
package net.minecraft.client.renderer;

public class ShaderInstance {
    public final String name;

    public ShaderInstance(String name) { this.name = name; }
}
