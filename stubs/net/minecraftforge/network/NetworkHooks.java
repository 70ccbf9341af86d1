// Stand-in for Minecraft/Forge: opens a menu: the server menu from the provider, the client menu from its type
// and the extra data, and the screen registered for that type.
package net.minecraftforge.network;

import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class NetworkHooks {
    public static void openScreen(ServerPlayer player, SimpleMenuProvider provider, Consumer<FriendlyByteBuf> extraDataWriter) {
        FriendlyByteBuf data = new FriendlyByteBuf();
        extraDataWriter.accept(data);
        AbstractContainerMenu serverMenu = provider.createMenu(1, player.m_150109_(), player);
        AbstractContainerMenu clientMenu = serverMenu.getType().create(1, player.m_150109_(), data);
        Minecraft.getInstance().setScreen(MenuScreens.create(clientMenu, player.m_150109_(), provider.getDisplayName()));
    }
}
