// Small replacement for ProjectE: a menu slot over one of the player's hotbar slots.
package moze_intel.projecte.gameObjs.container.slots;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.Slot;

public class HotBarSlot extends Slot {
    public HotBarSlot(Inventory inventory, int index, int x, int y) {
        super(inventory, index, x, y);
    }
}
