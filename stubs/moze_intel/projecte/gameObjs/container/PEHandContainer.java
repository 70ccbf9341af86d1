// Small replacement for ProjectE: a menu opened from an item in hand, with the player's inventory below it.
package moze_intel.projecte.gameObjs.container;

import java.util.ArrayList;
import java.util.List;

import moze_intel.projecte.gameObjs.container.slots.HotBarSlot;
import moze_intel.projecte.gameObjs.container.slots.InventoryContainerSlot;
import moze_intel.projecte.gameObjs.container.slots.MainInventorySlot;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.minecraftforge.registries.RegistryObject;

public abstract class PEHandContainer extends AbstractContainerMenu {
    /** The menu's own slots, in the order added. */
    public final List<InventoryContainerSlot> inventoryContainerSlots = new ArrayList<>();
    private final Inventory playerInventory;

    /**
     * Drops hand and selected, which ProjectE's hand menu keeps to tie the menu to the held item.
     */
    protected PEHandContainer(RegistryObject<? extends MenuType<?>> type, int windowId, Inventory playerInventory, InteractionHand hand, int selected) {
        super(type.get(), windowId);
        this.playerInventory = playerInventory;
    }

    @Override
    protected Slot m_38897_(Slot slot) {
        if (slot instanceof InventoryContainerSlot containerSlot) {
            inventoryContainerSlots.add(containerSlot);
        }
        return super.m_38897_(slot);
    }

    /** The 27 main slots in three rows from x, y, then the hotbar 58 below. */
    protected void addPlayerInventory(int x, int y) {
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 9; column++) {
                m_38897_(createMainInventorySlot(playerInventory, column + row * 9 + 9, x + column * 18, y + row * 18));
            }
        }
        for (int column = 0; column < 9; column++) {
            m_38897_(createHotBarSlot(playerInventory, column, x + column * 18, y + 58));
        }
    }

    protected MainInventorySlot createMainInventorySlot(Inventory inventory, int index, int x, int y) {
        return new MainInventorySlot(inventory, index, x, y);
    }

    protected HotBarSlot createHotBarSlot(Inventory inventory, int index, int x, int y) {
        return new HotBarSlot(inventory, index, x, y);
    }
}
