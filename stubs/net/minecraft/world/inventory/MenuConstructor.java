// Stand-in for Minecraft/Forge: builds a menu on the server.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;

public interface MenuConstructor {
    AbstractContainerMenu createMenu(int windowId, Inventory inventory, Player player);
}
