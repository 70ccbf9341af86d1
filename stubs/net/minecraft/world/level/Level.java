// Stand-in for Minecraft/Forge: the world's blocks, air wherever none was set, between build heights -64 and 320.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class Level {
    private static final BlockState AIR = Blocks.f_50016_.m_49966_();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();

    public BlockState m_8055_(BlockPos pos) {
        return blocks.getOrDefault(pos, AIR);
    }

    /** Sets the block; refused outside the build heights. */
    public boolean m_46597_(BlockPos pos, BlockState state) {
        if (pos.getY() < getMinBuildHeight() || pos.getY() >= getMaxBuildHeight()) {
            return false;
        }
        blocks.put(new BlockPos(pos), state);
        return true;
    }

    /** No block here has a block entity. */
    public Object m_7702_(BlockPos pos) {
        return null;
    }

    public int getMaxBuildHeight() {
        return 320;
    }

    public int getMinBuildHeight() {
        return -64;
    }
}
