// Stand-in for Minecraft 1.20.1's DefaultVertexFormat: the position-color format constant.
package com.mojang.blaze3d.vertex;

public class DefaultVertexFormat {
    public static final VertexFormat f_85815_ = new VertexFormat("position_color");
}
