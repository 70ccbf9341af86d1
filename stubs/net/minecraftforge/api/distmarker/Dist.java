// Stand-in for Minecraft/Forge: the side a class belongs to.
package net.minecraftforge.api.distmarker;

public enum Dist {
    CLIENT
}
