// Stand-in for Minecraft/Forge: the player's 36 slots, 0 to 8 being the hotbar.
package net.minecraft.world.entity.player;

import java.util.Arrays;

import net.minecraft.world.item.ItemStack;

public class Inventory {
    public final Player f_35978_;
    /** The selected hotbar slot. */
    public int f_35977_;
    private final ItemStack[] items = new ItemStack[36];

    public Inventory(Player player) {
        this.f_35978_ = player;
        Arrays.fill(items, ItemStack.f_41583_);
    }

    public ItemStack m_8020_(int slot) {
        return items[slot];
    }

    public void m_6836_(int slot, ItemStack stack) {
        items[slot] = stack;
    }

    public ItemStack m_36056_() {
        return items[f_35977_];
    }

    /** Adds the stack to matching stacks, then to empty slots; what is added leaves the stack. */
    public boolean add(ItemStack stack) {
        for (int i = 0; i < items.length && !stack.m_41619_(); i++) {
            if (ItemStack.m_150942_(items[i], stack)) {
                int moved = Math.min(stack.m_41613_(), items[i].m_41741_() - items[i].m_41613_());
                items[i].m_41764_(items[i].m_41613_() + moved);
                stack.shrink(moved);
            }
        }
        for (int i = 0; i < items.length && !stack.m_41619_(); i++) {
            if (items[i].m_41619_()) {
                items[i] = stack.m_41777_();
                stack.m_41764_(0);
            }
        }
        return stack.m_41619_();
    }
}
