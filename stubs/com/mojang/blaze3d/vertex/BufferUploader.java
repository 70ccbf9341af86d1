// Stand-in for Minecraft/Forge: uploads nothing, as nothing is drawn.
package com.mojang.blaze3d.vertex;

public class BufferUploader {
    public static void drawWithShader(BufferBuilder buffer) {
    }
}
