// Stand-in for Minecraft/Forge: a screen of the client.
package net.minecraft.client.gui.screens;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public abstract class Screen {
    /** Whether the shift key is held. */
    public static boolean shiftDown;
    protected final Component title;
    protected final Font font = new Font();
    protected int width;
    protected int height;

    protected Screen(Component title) {
        this.title = title;
    }

    /** Lays the screen out for a window of this size. */
    public final void init(int width, int height) {
        this.width = width;
        this.height = height;
        init();
    }

    protected void init() {
    }

    public abstract void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick);

    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        return false;
    }

    public void onClose() {
        Minecraft.getInstance().setScreen(null);
    }
}
