// Stand-in for Minecraft/Forge: a stored value, as a compound tag reads it back.
package net.minecraft.nbt;

public interface Tag {
}
