// Stand-in for Minecraft 1.20.1's VertexFormat: a named format and the draw modes; no GPU layout.
package com.mojang.blaze3d.vertex;

public class VertexFormat {
    public final String name;

    public VertexFormat(String name) { this.name = name; }

    public enum Mode { TRIANGLES }
}
