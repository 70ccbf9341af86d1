// Stand-in for Minecraft/Forge: a stored value; here only compound tags are read back as tags.
package net.minecraft.nbt;

public interface Tag {
}
