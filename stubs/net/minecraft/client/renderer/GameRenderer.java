// Stand-in for Minecraft/Forge: shaders are not loaded, as nothing is drawn.
package net.minecraft.client.renderer;

public class GameRenderer {
    public static Object getPositionTexShader() {
        return null;
    }
}
