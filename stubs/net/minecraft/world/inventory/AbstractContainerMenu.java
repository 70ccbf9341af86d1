// Stand-in for Minecraft/Forge: a menu's slots and the stack carried on the cursor.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    public final List<Slot> slots = new ArrayList<>();
    private final MenuType<?> menuType;
    private ItemStack carried = ItemStack.f_41583_;

    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
    }

    public MenuType<?> getType() {
        return menuType;
    }

    protected Slot m_38897_(Slot slot) {
        slot.index = slots.size();
        slots.add(slot);
        return slot;
    }

    public Slot m_38853_(int slotId) {
        return slots.get(slotId);
    }

    public ItemStack m_142621_() {
        return carried;
    }

    public void m_142503_(ItemStack stack) {
        carried = stack;
    }

    /** Sends changed slots to the client; client and server share this process, so nothing is sent. */
    public void m_38946_() {
    }

    /** Shift-click on a slot. */
    public abstract ItemStack m_7648_(Player player, int slotId);

    /** A click on a slot: shift-click moves, a plain click picks up, puts down or swaps with the carried stack. */
    public void m_150399_(int slotId, int button, ClickType clickType, Player player) {
        if (clickType == ClickType.QUICK_MOVE) {
            m_7648_(player, slotId);
            return;
        }
        Slot slot = m_38853_(slotId);
        ItemStack inSlot = slot.m_7993_();
        if (carried.m_41619_() ? slot.m_8010_(player) : slot.m_5857_(carried) && (inSlot.m_41619_() || slot.m_8010_(player))) {
            slot.m_5852_(carried);
            carried = inSlot;
        }
    }
}
