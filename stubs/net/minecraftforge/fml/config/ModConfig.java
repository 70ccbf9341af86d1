// Stand-in for Minecraft/Forge: the kinds of config.
package net.minecraftforge.fml.config;

public class ModConfig {
    public enum Type {
        SERVER
    }
}
