// Stand-in for Minecraft/Forge: where a block was clicked.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

/**
 * Public fields here; Minecraft keeps these private behind getters.
 */
public class BlockHitResult {
    public final Vec3 location;
    public final Direction direction;
    public final BlockPos blockPos;
    public final boolean inside;

    public BlockHitResult(Vec3 location, Direction direction, BlockPos blockPos, boolean inside) {
        this.location = location;
        this.direction = direction;
        this.blockPos = blockPos;
        this.inside = inside;
    }
}
