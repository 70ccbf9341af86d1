// Small replacement for ProjectE: the base of its menu screens.
package moze_intel.projecte.gameObjs.gui;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

/**
 * Draws no background dimming or tooltips, unlike ProjectE's screen.
 */
public abstract class PEContainerScreen<T extends AbstractContainerMenu> extends AbstractContainerScreen<T> {
    protected PEContainerScreen(T menu, Inventory inventory, Component title) {
        super(menu, inventory, title);
    }
}
