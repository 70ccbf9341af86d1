// Stand-in for Minecraft/Forge: the server's level, the only level of this one-process host.
package net.minecraft.server.level;

import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
}
