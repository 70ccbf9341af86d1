/*
 * Drives the wand screen by clicking points of its image, then checks the wand held on the server
 * in slot 0, the open menu and the player's EMC. held() reads the server's copy of the wand, and
 * pickSlot() opens the screen and reads the menu's slot 0, where the picked item shows. Each test
 * starts a fresh game, so no EMC values or wand settings carry over.
 */
package jpan.emcbaubles.items.gui;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigInteger;

import jpan.emcbaubles.PacketHandler;
import jpan.emcbaubles.TestGame;

import moze_intel.projecte.utils.EMCHelper;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class WandScreenTest {
    private TestGame t;

    @BeforeEach
    void start() throws Exception {
        t = new TestGame();
    }

    /** The wand as the server holds it. */
    private ItemStack held() {
        return t.player.m_150109_().m_8020_(0);
    }

    private CompoundTag heldTag() {
        return held().m_41784_();
    }

    private void give(int slot, String id, int count) {
        t.player.m_150109_().m_6836_(slot, new ItemStack(TestGame.item(id), count));
    }

    private ItemStack pickSlot() {
        return t.open().getMenu().m_38853_(0).m_7993_();
    }

    @Test
    void settingsButtonsReachTheServerWandAndShowAgainOnReopening() {
        t.open();
        // These four clicks set mode, shape and both flag bits, giving together the value asserted
        // below.
        t.click(195, 85, false);
        t.click(70, 129, false);
        t.click(215, 105, false);
        t.click(15, 95, false);
        assertEquals(1 | 2 | 4 | WandContainerMenu.MODE_REPLACE << 3 | WandContainerMenu.SHAPE_LINE << 6, heldTag().m_128451_("wand_mode"));
        t.game.screen.onClose();
        // Bit 0 is set, so the reopened menu reads its mode, shape and flags back from the wand.
        WandContainerMenu menu = t.open().getMenu();
        assertEquals(WandContainerMenu.SHAPE_LINE, menu.shape);
        assertEquals(WandContainerMenu.MODE_REPLACE, menu.mode);
        assertTrue(menu.isRadius && menu.selectsThird);

        PacketHandler.INSTANCE.sendToServer(new PacketHandler.WandNBTExchange(new ItemStack(TestGame.item("minecraft:stone"))));
        ItemStack sent = held().m_41777_();
        // Count 5, wand_mode 1 and a dirt picked_item are sent; the server wand keeps count 1,
        // takes wand_mode 1, and its picked_item reads as empty.
        sent.m_41764_(5);
        sent.m_41784_().m_128405_("wand_mode", 1);
        sent.m_41784_().m_128365_("picked_item", new ItemStack(TestGame.item("minecraft:dirt")).m_41739_(new CompoundTag()));
        PacketHandler.INSTANCE.sendToServer(new PacketHandler.WandNBTExchange(sent));
        assertEquals(1, held().m_41613_());
        assertEquals(1, heldTag().m_128451_("wand_mode"));
        assertTrue(ItemStack.m_41712_(heldTag().m_128469_("picked_item")).m_41619_());
    }

    @Test
    void screenShowsThePickAndPointsAndItsButtonsMoveAStoredPointOnly() {
        t.place("minecraft:stone", 0, 100, 0);
        t.useOn(0, 100, 0);
        assertEquals("1 minecraft:stone", pickSlot().toString());
        // This click leaves pick mode, so the next use stores point 1 at (1, 64, 1).
        t.click(50, 129, false);
        t.game.screen.onClose();
        t.useOn(1, 64, 1);
        GuiGraphics graphics = new GuiGraphics();
        t.open().render(graphics, 0, 0, 0);
        String drawn = String.join("\n", graphics.drawn);
        for (String text : new String[]{"Building Wand", "Shapes", "Picked", "X: 1", "Y: 64", "Z: 1", "X: ???"}) {
            assertTrue(drawn.contains(text), text);
        }
        t.click(73, 13, false);
        t.click(73, 29, false);
        t.click(73, 35, false);
        // The three clicks moved point 1 from (1, 64, 1) to (2, 63, 2).
        assertArrayEquals(new int[]{2, 63, 2}, heldTag().m_128465_("block1_pos"));
        t.click(79, 24, false);
        // This button sends y to 319, and the next one sends it to -64.
        assertArrayEquals(new int[]{2, 319, 2}, heldTag().m_128465_("block1_pos"));
        t.click(79, 29, false);
        assertArrayEquals(new int[]{2, -64, 2}, heldTag().m_128465_("block1_pos"));
        t.click(73, 49, false);
        // Point 2 was never stored, and its button does not create it.
        assertFalse(heldTag().m_128441_("block2_pos"));
        t.click(34, 24, false);
        assertFalse(heldTag().m_128441_("block1_pos"));
    }

    @Test
    void pickSlotKeepsItemsWithEmcAndSellsCopiesOfIt() {
        EMCHelper.VALUES.put(TestGame.item("minecraft:stone"), 10L);
        EMCHelper.VALUES.put(TestGame.item("minecraft:cobblestone"), 3L);
        t.knowledge.setEmc(BigInteger.valueOf(45));
        give(1, "minecraft:stone", 2);
        give(2, "minecraft:dirt", 1);
        give(3, "minecraft:cobblestone", 1);
        WandContainerMenu menu = t.open().getMenu();

        // The first item taken is refused by the pick slot, which stays empty.
        t.click(85, 211, false);
        t.click(170, 127, false);
        assertTrue(menu.m_38853_(0).m_7993_().m_41619_());
        t.click(85, 211, false);
        t.click(67, 211, false);
        t.click(170, 127, false);
        // The pick slot takes one copy while the cursor keeps both stones.
        assertEquals("1 minecraft:stone", menu.m_38853_(0).m_7993_().toString());
        assertEquals("2 minecraft:stone", menu.m_142621_().toString());
        t.click(67, 211, false);

        t.click(170, 127, false);
        assertEquals("1 minecraft:stone", menu.m_142621_().toString());
        // An empty cursor on the pick slot buys one stone: 45 − 10 = 35.
        assertEquals(35, t.emc());
        t.player.shiftKeyDown = true;
        t.click(170, 127, false);
        // While sneaking, a click buys as many as the EMC covers, 35 / 10 = 3 more, leaving 4 held
        // and 5 EMC; the next click cannot afford 10 and changes nothing.
        assertEquals("4 minecraft:stone", menu.m_142621_().toString());
        t.click(170, 127, false);
        assertEquals("4 minecraft:stone", menu.m_142621_().toString());
        assertEquals(5, t.emc());

        // Shift-clicks set the pick slot from the inventory: this one leaves stone, and the next
        // puts cobblestone, worth 3, in its place.
        t.click(85, 211, true);
        assertEquals("1 minecraft:stone", menu.m_38853_(0).m_7993_().toString());
        t.click(103, 211, true);
        assertEquals("1 minecraft:cobblestone", menu.m_38853_(0).m_7993_().toString());
        t.click(195, 129, false);
        assertTrue(pickSlot().m_41619_());

        t.place("minecraft:bedrock", 0, 100, 0);
        t.useOn(0, 100, 0);
        menu = t.open().getMenu();
        t.click(170, 127, false);
        // With bedrock picked, clicking the pick slot hands out nothing.
        assertTrue(menu.m_142621_().m_41619_());
        t.click(103, 211, true);
        assertEquals("1 minecraft:cobblestone", pickSlot().toString());
    }

    @Test
    void confirmAppliesOnlyWhenEveryPointIsSetAndClosesEitherWay() {
        EMCHelper.VALUES.put(TestGame.item("minecraft:stone"), 1L);
        t.knowledge.setEmc(BigInteger.valueOf(100));
        t.place("minecraft:stone", 0, 100, 0);
        t.useOn(0, 100, 0);
        // Fill mode with shape 0, the filled box; point 1 is stored next, point 2 not yet.
        heldTag().m_128405_("wand_mode", 1 | WandContainerMenu.MODE_FILL << 3);
        t.useOn(0, 64, 0);
        t.open();
        // With point 2 missing, confirm just closes the screen and posts no message.
        t.click(225, 140, false);
        assertNull(t.game.screen);
        assertTrue(t.messages().isEmpty());

        t.useOn(1, 64, 0);
        t.open();
        t.click(225, 140, false);
        assertNull(t.game.screen);
        assertEquals("minecraft:stone", t.block(0, 64, 0));
        assertEquals("minecraft:stone", t.block(1, 64, 0));
        // Two stone positions at 1 each: 100 − 2 = 98.
        assertEquals(98, t.emc());

        t.open();
        t.click(235, 10, false);
        assertNull(t.game.screen);
        // The close button leaves wand_mode as it was.
        assertEquals(1 | WandContainerMenu.MODE_FILL << 3, heldTag().m_128451_("wand_mode"));
    }
}
