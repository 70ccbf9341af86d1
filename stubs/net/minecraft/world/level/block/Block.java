// Stand-in for Minecraft/Forge: a block with one state; broken, it drops one of its item.
package net.minecraft.world.level.block;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;

public class Block implements ItemLike {
    private final BlockState defaultState = new BlockState(this);
    Item item;

    public BlockState m_49966_() {
        return defaultState;
    }

    public StateDefinition m_49965_() {
        return new StateDefinition(List.of(defaultState));
    }

    @Override
    public Item asItem() {
        return item;
    }

    /** What the block at this position drops when broken with the tool. */
    public static List<ItemStack> m_49874_(BlockState state, ServerLevel level, BlockPos pos, Object blockEntity, Player player, ItemStack tool) {
        return List.of(new ItemStack(state.m_60734_()));
    }
}
