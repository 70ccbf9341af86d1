// Stand-in for Minecraft/Forge: an integer position or offset.
package net.minecraft.core;

public class Vec3i {
    private final int x;
    private final int y;
    private final int z;

    public Vec3i(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int m_123341_() {
        return x;
    }

    public int m_123342_() {
        return y;
    }

    public int m_123343_() {
        return z;
    }

    public int getX() {
        return m_123341_();
    }

    public int getY() {
        return m_123342_();
    }

    public int getZ() {
        return m_123343_();
    }

    /** Adds the other vector. */
    public Vec3i m_121955_(Vec3i other) {
        // On a BlockPos this and the next two methods still give a plain Vec3i, unlike Minecraft,
        // whose BlockPos returns a BlockPos.
        return new Vec3i(x + other.x, y + other.y, z + other.z);
    }

    /** Subtracts the other vector. */
    public Vec3i m_121996_(Vec3i other) {
        return new Vec3i(x - other.x, y - other.y, z - other.z);
    }

    /** Multiplies every value. */
    public Vec3i m_142393_(int factor) {
        return new Vec3i(x * factor, y * factor, z * factor);
    }

    /** Squared distance to the other position. */
    public double m_123331_(Vec3i other) {
        double dx = x - other.x, dy = y - other.y, dz = z - other.z;
        return dx * dx + dy * dy + dz * dz;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Vec3i v && v.x == x && v.y == y && v.z == z;
    }

    @Override
    public int hashCode() {
        return (y + z * 31) * 31 + x;
    }
}
