// Stand-in for Minecraft/Forge: the font text is drawn in.
package net.minecraft.client.gui;

public class Font {
}
