// Stand-in for Minecraft/Forge: the game, client and server in one process, with one level, one player
// and the open screen. It loads the mod as Forge does: reads its lang file, constructs it, posts client setup.
package net.minecraft.client;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import com.google.gson.Gson;

import moze_intel.projecte.api.capabilities.IKnowledgeProvider;
import moze_intel.projecte.api.capabilities.PECapabilities;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

public class Minecraft {
    private static Minecraft instance;

    public final ServerLevel level = new ServerLevel();
    public final ServerPlayer player = new ServerPlayer(level);
    public Screen screen;

    private Minecraft() {
        // ProjectE attaches a knowledge provider to every player.
        player.capabilities.put(PECapabilities.KNOWLEDGE_CAPABILITY, new IKnowledgeProvider.Default());
    }

    public static Minecraft getInstance() {
        return instance;
    }

    /** Starts a game with a new level and player; the mod is loaded on the first start only. */
    @SuppressWarnings("unchecked")
    public static Minecraft start(String modClass) throws ReflectiveOperationException, IOException {
        boolean load = instance == null;
        instance = new Minecraft();
        if (load) {
            Class<?> mod = Class.forName(modClass);
            String lang = "/assets/" + mod.getAnnotation(Mod.class).value() + "/lang/en_us.json";
            try (Reader reader = new InputStreamReader(Minecraft.class.getResourceAsStream(lang), StandardCharsets.UTF_8)) {
                Component.LANGUAGE.putAll(new Gson().fromJson(reader, Map.class));
            }
            mod.getConstructor().newInstance();
            FMLJavaModLoadingContext.get().getModEventBus().post(new FMLClientSetupEvent());
        }
        return instance;
    }

    /** Opens the screen in a 427 x 240 window, or closes the open one. */
    public void setScreen(Screen screen) {
        this.screen = screen;
        if (screen != null) {
            screen.init(427, 240);
        }
    }
}
