// Stand-in for Minecraft/Forge: the item of a block; used on a block it places its block.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Properties properties) {
        super(properties);
        this.block = block;
    }

    public Block m_40614_() {
        return block;
    }

    /** Places the block in the clicked position if it holds air, else against the clicked face, and uses up one item. */
    @Override
    public InteractionResult m_6225_(UseOnContext ctx) {
        Level level = ctx.m_43725_();
        BlockPos pos = level.m_8055_(ctx.m_8083_()).m_60795_() ? ctx.m_8083_() : ctx.m_8083_().relative(ctx.m_43719_());
        if (!level.m_8055_(pos).m_60795_() || !level.m_46597_(pos, block.m_49966_())) {
            return InteractionResult.PASS;
        }
        ctx.getItemInHand().shrink(1);
        return InteractionResult.SUCCESS;
    }
}
