// Stand-in for Minecraft/Forge: a vertex format and its drawing modes.
package com.mojang.blaze3d.vertex;

public class VertexFormat {
    public enum Mode {
        QUADS
    }
}
