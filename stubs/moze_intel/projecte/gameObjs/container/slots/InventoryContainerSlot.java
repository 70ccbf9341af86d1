// Small replacement for ProjectE: a menu slot over one slot of an item handler.
package moze_intel.projecte.gameObjs.container.slots;

import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.IItemHandlerModifiable;

public class InventoryContainerSlot extends Slot {
    private final IItemHandlerModifiable handler;
    private final int slot;

    public InventoryContainerSlot(IItemHandlerModifiable handler, int slot, int x, int y) {
        super(null, slot, x, y);
        this.handler = handler;
        this.slot = slot;
    }

    @Override
    public ItemStack m_7993_() {
        return handler.getStackInSlot(slot);
    }

    @Override
    public void m_5852_(ItemStack stack) {
        handler.setStackInSlot(slot, stack);
    }
}
