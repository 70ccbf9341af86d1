// Stand-in for Minecraft/Forge: the key of a capability attached to a player.
package net.minecraftforge.common.capabilities;

public class Capability<T> {
}
