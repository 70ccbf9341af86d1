// Stand-in for Minecraft/Forge: a point in the world; nothing here reads its values.
package net.minecraft.world.phys;

public class Vec3 {
    public Vec3(double x, double y, double z) {
    }
}
