// Stand-in for Minecraft/Forge: an item; by default using it does nothing.
package net.minecraft.world.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;

public class Item implements ItemLike {
    public Item(Properties properties) {
    }

    @Override
    public Item asItem() {
        return this;
    }

    /** Used on a block. */
    public InteractionResult m_6225_(UseOnContext ctx) {
        return InteractionResult.PASS;
    }

    /** Used in the air. */
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        return InteractionResultHolder.pass(player.m_21120_(hand));
    }

    /** Forge's hook, run before the block or the item handles a use on a block. */
    public InteractionResult onItemUseFirst(ItemStack stack, UseOnContext ctx) {
        return InteractionResult.PASS;
    }

    public static class Properties {
    }
}
