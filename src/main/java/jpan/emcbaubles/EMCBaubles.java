/*
 * Sets the mod up at construction: the item and menu registers are attached to the mod event bus,
 * the instance subscribes itself so that clientSetup runs, the server config spec is built and
 * registered, and the wand packet is registered on its channel. The static serverConfig holds the
 * built config for later reads of the blacklist, and it stays null until this constructor has run.
 * On the client, clientSetup then binds the menu type to its screen.
 */
package jpan.emcbaubles;

import java.util.List;

import jpan.emcbaubles.items.ItemList;
import jpan.emcbaubles.items.gui.WandSelectGui;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * The mod: registers the wand, its menu, the server config and the wand packet, and on the client the
 * wand's screen.
 */
@Mod(EMCBaubles.MODID)
public class EMCBaubles {
    public static final String MODID = "emcbaubles";

    public static ServerConfig serverConfig;

    public EMCBaubles() {
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        ItemList.ITEMS.register(bus);
        ItemList.MENUS.register(bus);
        // Without this, the @SubscribeEvent method clientSetup would never receive
        // FMLClientSetupEvent from the mod bus.
        bus.register(this);

        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();
        // Must run before builder.build(), since the spec holds only the values defined on the
        // builder by then.
        serverConfig = new ServerConfig(builder);
        ModLoadingContext.get().registerConfig(ModConfig.Type.SERVER, builder.build());

        // Message id 0 on the channel; the other three arguments are how the packet is written,
        // read back and handled.
        PacketHandler.INSTANCE.registerMessage(0, PacketHandler.WandNBTExchange.class, PacketHandler.WandNBTExchange::encode,
                PacketHandler.WandNBTExchange::decode, PacketHandler.WandNBTExchange::handler);
    }

    @SubscribeEvent
    public void clientSetup(FMLClientSetupEvent event) {
        // enqueueWork runs the screen registration on the main thread once the parallel setup
        // phase is done.
        event.enqueueWork(() -> MenuScreens.register(ItemList.WAND_CONTAINER.get(), WandSelectGui::new));
    }

    public static class ServerConfig {
        public final WandConfig wand;

        ServerConfig(ForgeConfigSpec.Builder builder) {
            wand = new WandConfig(builder);
        }
    }

    public static class WandConfig {
        /** Ids of the blocks that the wand may not replace. */
        public final ForgeConfigSpec.ConfigValue<List<? extends String>> replace_blacklist;

        WandConfig(ForgeConfigSpec.Builder builder) {
            replace_blacklist = builder.defineList("replace_blacklist", List.of("minecraft:bedrock"), id -> id instanceof String);
        }
    }
}
