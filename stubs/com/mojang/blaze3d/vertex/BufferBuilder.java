// Stand-in for Minecraft/Forge: a vertex buffer that keeps nothing.
package com.mojang.blaze3d.vertex;

import org.joml.Matrix4f;

/**
 * Keeps no vertices, unlike Minecraft's buffer, which stores them.
 */
public class BufferBuilder {
    public void begin(VertexFormat.Mode mode, VertexFormat format) {
    }

    public BufferBuilder vertex(Matrix4f matrix, float x, float y, float z) {
        return this;
    }

    public BufferBuilder uv(float u, float v) {
        return this;
    }

    public void endVertex() {
    }

    public BufferBuilder end() {
        return this;
    }
}
