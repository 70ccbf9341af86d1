/*
 * Starts one game and checks each piece the mod constructor sets up: the wand item, the server
 * config with its default blacklist, the screen bound to the menu type, and the wand packet
 * reaching the server.
 */
package jpan.emcbaubles;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.List;

import jpan.emcbaubles.items.BlockReplacementWand;
import jpan.emcbaubles.items.ItemList;
import jpan.emcbaubles.items.gui.WandSelectGui;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;

import org.junit.jupiter.api.Test;

class ModStartTest {

    @Test
    void loadingTheModRegistersTheWandItsMenuScreenConfigAndPacket() throws Exception {
        TestGame t = new TestGame();
        assertInstanceOf(BlockReplacementWand.class, TestGame.item("emcbaubles:build_wand"));
        assertEquals(List.of("minecraft:bedrock"), EMCBaubles.serverConfig.wand.replace_blacklist.get());
        assertNotNull(ModLoadingContext.get().configs.get(ModConfig.Type.SERVER));

        WandSelectGui screen = t.open();
        assertSame(ItemList.WAND_CONTAINER.get(), screen.getMenu().getType());

        // A copy is sent, so only the packet can change the held wand; 0b1010001 sets bit 0, mode
        // field 2 (bits 3 to 5) and shape field 1 (bits 6 to 8).
        ItemStack sent = t.wand().m_41777_();
        sent.m_41784_().m_128405_("wand_mode", 0b1010001);
        PacketHandler.INSTANCE.sendToServer(new PacketHandler.WandNBTExchange(sent));
        assertEquals(0b1010001, t.player.m_150109_().m_8020_(0).m_41783_().m_128451_("wand_mode"));
    }
}
