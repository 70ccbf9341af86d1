// Stand-in for Minecraft/Forge: the game's start. It loads the mod class named by the first argument, puts the item
// named by the second in hotbar slot 0, then reads one command a line and prints what the game would show.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.math.BigInteger;

import moze_intel.projecte.api.capabilities.IKnowledgeProvider;
import moze_intel.projecte.api.capabilities.PECapabilities;
import moze_intel.projecte.utils.EMCHelper;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Unlike Minecraft's entry point, this opens no window and runs no ticks: each input line is one
 * command, after which the player's chat messages are printed and cleared.
 */
public class Main {
    private static final String USAGE = "commands: block X Y Z ID | look X Y Z | value ID EMC | emc N | give ID [COUNT] [SLOT]"
            + " | select SLOT | sneak on|off | use [X Y Z] | click MX MY [shift] | render | close | inv";

    public static void main(String[] args) throws Exception {
        Minecraft game = Minecraft.start(args[0]);
        ServerPlayer player = game.player;
        Inventory inventory = player.m_150109_();
        inventory.m_6836_(0, new ItemStack(item(args[1])));
        IKnowledgeProvider knowledge = player.getCapability(PECapabilities.KNOWLEDGE_CAPABILITY).orElse(null);
        System.out.println(USAGE);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            String[] w = line.trim().split("\\s+");
            if (game.screen == null && w[0].matches("click|render|close")) {
                System.out.println("no screen is open");
                continue;
            }
            try {
                switch (w[0]) {
                    case "block" -> game.level.m_46597_(pos(w, 1), ForgeRegistries.BLOCKS.getValue(new ResourceLocation(w[4])).m_49966_());
                    case "look" -> System.out.println(ForgeRegistries.BLOCKS.getKey(game.level.m_8055_(pos(w, 1)).m_60734_()));
                    case "value" -> EMCHelper.VALUES.put(item(w[1]), Long.parseLong(w[2]));
                    case "emc" -> knowledge.setEmc(new BigInteger(w[1]));
                    case "give" -> {
                        ItemStack stack = new ItemStack(item(w[1]), w.length > 2 ? Integer.parseInt(w[2]) : 1);
                        if (w.length > 3) {
                            inventory.m_6836_(Integer.parseInt(w[3]), stack);
                        } else if (!inventory.add(stack)) {
                            System.out.println("inventory full");
                        }
                    }
                    case "select" -> inventory.f_35977_ = Integer.parseInt(w[1]);
                    case "sneak" -> player.shiftKeyDown = w[1].equals("on");
                    case "use" -> {
                        ItemStack held = player.m_21120_(InteractionHand.MAIN_HAND);
                        if (w.length == 1) {
                            player.m_21008_(InteractionHand.MAIN_HAND, held.m_41682_(game.level, player, InteractionHand.MAIN_HAND).getObject());
                        } else {
                            BlockPos pos = pos(w, 1);
                            UseOnContext ctx = new UseOnContext(player, InteractionHand.MAIN_HAND,
                                    new BlockHitResult(new Vec3(pos.getX() + 0.5, pos.getY() + 1, pos.getZ() + 0.5), Direction.UP, pos, false));
                            // Only onItemUseFirst and then the item's useOn run, always on the top
                            // face; Minecraft would try the clicked block's own use between them.
                            if (held.onItemUseFirst(ctx) == InteractionResult.PASS) {
                                held.m_41720_().m_6225_(ctx);
                            }
                        }
                    }
                    case "click" -> {
                        Screen.shiftDown = w.length > 3 && w[3].equals("shift");
                        game.screen.mouseClicked(Double.parseDouble(w[1]), Double.parseDouble(w[2]), 0);
                        Screen.shiftDown = false;
                    }
                    case "render" -> {
                        AbstractContainerScreen<?> screen = (AbstractContainerScreen<?>) game.screen;
                        GuiGraphics graphics = new GuiGraphics();
                        screen.render(graphics, 0, 0, 0);
                        System.out.println("screen left " + screen.getGuiLeft() + " top " + screen.getGuiTop());
                        graphics.drawn.forEach(System.out::println);
                    }
                    case "close" -> game.screen.onClose();
                    case "inv" -> {
                        for (int i = 0; i < 36; i++) {
                            if (!inventory.m_8020_(i).m_41619_()) {
                                System.out.println("slot " + i + ": " + inventory.m_8020_(i));
                            }
                        }
                        if (game.screen instanceof AbstractContainerScreen<?> screen) {
                            System.out.println("carried: " + screen.getMenu().m_142621_());
                        }
                        System.out.println("wand tag: " + player.m_21120_(InteractionHand.MAIN_HAND).m_41783_());
                        System.out.println("emc: " + knowledge.getEmc());
                    }
                    default -> throw new IllegalArgumentException();
                }
            } catch (RuntimeException e) {
                System.out.println(USAGE);
            }
            for (Component message : player.messages) {
                System.out.println("[chat] " + message.getString());
            }
            player.messages.clear();
        }
    }

    private static BlockPos pos(String[] w, int from) {
        return new BlockPos(Integer.parseInt(w[from]), Integer.parseInt(w[from + 1]), Integer.parseInt(w[from + 2]));
    }

    private static Item item(String id) {
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(id));
        if (item == null) {
            throw new IllegalArgumentException(id);
        }
        return item;
    }
}
