// Stand-in for Minecraft 1.20.1's BufferBuilder: checks begin/end and counts vertices; stores no data.
package com.mojang.blaze3d.vertex;

public class BufferBuilder implements VertexConsumer {
    private boolean building;
    public int vertices;

    public void m_166779_(VertexFormat.Mode mode, VertexFormat format) {
        if (building) throw new IllegalStateException("Already building!");
        building = true;
        vertices = 0;
    }

    /**
     * Returns nothing here, while Minecraft 1.20.1's end() returns the finished RenderedBuffer.
     */
    public void end() {
        if (!building) throw new IllegalStateException("Not building!");
        building = false;
    }

    @Override
    public VertexConsumer m_5483_(double x, double y, double z) {
        if (!building) throw new IllegalStateException("Not building!");
        return this;
    }

    @Override
    public VertexConsumer m_85950_(float r, float g, float b, float a) { return this; }

    @Override
    public void m_5752_() { vertices++; }
}
