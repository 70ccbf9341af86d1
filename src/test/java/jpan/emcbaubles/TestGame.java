/*
 * Builds a fresh game for each test and wraps the calls the tests need: using the held wand on a
 * block, placing and reading blocks by registry id, reading the player's EMC and chat, and opening
 * and clicking the wand screen. The knowledge capability is fetched once here, and emc() reads
 * that same provider afterwards.
 */
package jpan.emcbaubles;

import java.util.List;

import jpan.emcbaubles.items.ItemList;
import jpan.emcbaubles.items.gui.WandSelectGui;

import moze_intel.projecte.api.capabilities.IKnowledgeProvider;
import moze_intel.projecte.api.capabilities.PECapabilities;
import moze_intel.projecte.utils.EMCHelper;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

/** A new game through the host, with the mod loaded and a new wand in the player's hand (hotbar slot 0). */
public class TestGame {
    public final Minecraft game;
    public final ServerPlayer player;
    public final IKnowledgeProvider knowledge;

    public TestGame() throws Exception {
        game = Minecraft.start(EMCBaubles.class.getName());
        player = game.player;
        player.m_150109_().m_6836_(0, new ItemStack(ItemList.BUILD_WAND.get()));
        knowledge = player.getCapability(PECapabilities.KNOWLEDGE_CAPABILITY).orElse(null);
        // Clears every EMC value, so an item has EMC in a test only after that test puts one in.
        EMCHelper.VALUES.clear();
    }

    public ItemStack wand() {
        return player.m_21120_(InteractionHand.MAIN_HAND);
    }

    /** A use of the held item on the top of this block. */
    public UseOnContext ctx(int x, int y, int z) {
        // Hit vector and block position carry the same coordinates, so useOn(1, 2, 3) makes the
        // wand store {1, 2, 3}.
        return new UseOnContext(player, InteractionHand.MAIN_HAND,
                new BlockHitResult(new Vec3(x, y, z), Direction.UP, new BlockPos(x, y, z), false));
    }

    public void useOn(int x, int y, int z) {
        // Goes straight to onItemUseFirst, where the wand picks, stores a point or applies its
        // mode.
        wand().onItemUseFirst(ctx(x, y, z));
    }

    public static Item item(String id) {
        return ForgeRegistries.ITEMS.getValue(new ResourceLocation(id));
    }

    public void place(String id, int x, int y, int z) {
        game.level.m_46597_(new BlockPos(x, y, z), ForgeRegistries.BLOCKS.getValue(new ResourceLocation(id)).m_49966_());
    }

    public String block(int x, int y, int z) {
        return ForgeRegistries.BLOCKS.getKey(game.level.m_8055_(new BlockPos(x, y, z)).m_60734_()).toString();
    }

    public long emc() {
        return knowledge.getEmc().longValue();
    }

    public List<String> messages() {
        return player.messages.stream().map(Component::getString).toList();
    }

    /** Opens the wand's screen by using the wand in the air. */
    public WandSelectGui open() {
        wand().m_41682_(game.level, player, InteractionHand.MAIN_HAND);
        return (WandSelectGui) game.screen;
    }

    /** Clicks the open screen at this point of its image. */
    public void click(int x, int y, boolean shift) {
        WandSelectGui screen = (WandSelectGui) game.screen;
        // The flag is set only for this click and cleared right after it, so a later click is a
        // shift-click only when asked for.
        Screen.shiftDown = shift;
        // Offsets count from the top left of the screen's image; button 0 is the left mouse
        // button.
        screen.mouseClicked(screen.getGuiLeft() + x, screen.getGuiTop() + y, 0);
        Screen.shiftDown = false;
    }
}
