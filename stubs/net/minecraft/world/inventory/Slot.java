// Stand-in for Minecraft/Forge: a slot of a menu, showing one inventory slot at x, y on the screen.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class Slot {
    /** The slot's index in its menu. */
    public int index;
    public final int x;
    public final int y;
    private final Inventory container;
    private final int slot;

    public Slot(Inventory container, int slot, int x, int y) {
        this.container = container;
        this.slot = slot;
        this.x = x;
        this.y = y;
    }

    public ItemStack m_7993_() {
        return container.m_8020_(slot);
    }

    public void m_5852_(ItemStack stack) {
        container.m_6836_(slot, stack);
    }

    /** Marks the slot changed; nothing here waits for it. */
    public void m_6654_() {
    }

    public boolean m_8010_(Player player) {
        return true;
    }

    public boolean m_5857_(ItemStack stack) {
        return true;
    }
}
