// Stand-in for Minecraft/Forge: a menu's title and how to build it.
package net.minecraft.world;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuConstructor;

/**
 * Unlike Minecraft's class, which implements MenuProvider, this stub implements no interface.
 */
public class SimpleMenuProvider {
    private final MenuConstructor menuConstructor;
    private final Component title;

    public SimpleMenuProvider(MenuConstructor menuConstructor, Component title) {
        this.menuConstructor = menuConstructor;
        this.title = title;
    }

    public AbstractContainerMenu createMenu(int windowId, Inventory inventory, Player player) {
        return menuConstructor.createMenu(windowId, inventory, player);
    }

    public Component getDisplayName() {
        return title;
    }
}
