// Stand-in for Minecraft/Forge: draws nothing; the text it is given is kept for the host to print.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.network.chat.Component;

public class GuiGraphics {
    /** Each string drawn, as "x,y text". */
    public final List<String> drawn = new ArrayList<>();
    private final PoseStack pose = new PoseStack();

    public PoseStack pose() {
        return pose;
    }

    public int drawString(Font font, Component text, int x, int y, int color, boolean shadow) {
        drawn.add(x + "," + y + " " + text.getString());
        return x + 6 * text.getString().length();
    }
}
