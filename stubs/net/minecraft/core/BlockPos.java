// Stand-in for Minecraft/Forge: a block position.
package net.minecraft.core;

public class BlockPos extends Vec3i {
    public BlockPos(int x, int y, int z) {
        super(x, y, z);
    }

    public BlockPos(Vec3i vector) {
        this(vector.m_123341_(), vector.m_123342_(), vector.m_123343_());
    }

    public BlockPos offset(int dx, int dy, int dz) {
        return new BlockPos(getX() + dx, getY() + dy, getZ() + dz);
    }

    /**
     * Only DOWN and UP can be passed, as Direction has no other faces here, unlike Minecraft's
     * six.
     */
    public BlockPos relative(Direction direction) {
        return offset(direction.stepX, direction.stepY, direction.stepZ);
    }
}
