// Stand-in for Minecraft/Forge: a player's use of the held item on a block.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public class UseOnContext {
    private final Player player;
    private final InteractionHand hand;
    private final BlockHitResult hit;
    private final ItemStack itemStack;

    public UseOnContext(Player player, InteractionHand hand, BlockHitResult hit) {
        this.player = player;
        this.hand = hand;
        this.hit = hit;
        this.itemStack = player.m_21120_(hand);
    }

    /**
     * Reads the level from the player at each call, whereas Minecraft keeps the level it was given
     * when the context was built.
     */
    public Level m_43725_() {
        return player.m_9236_();
    }

    public Player m_43723_() {
        return player;
    }

    public InteractionHand m_43724_() {
        return hand;
    }

    public ItemStack getItemInHand() {
        return itemStack;
    }

    public BlockPos m_8083_() {
        return hit.blockPos;
    }

    public Direction m_43719_() {
        return hit.direction;
    }

    public Vec3 m_43720_() {
        return hit.location;
    }

    public boolean m_43721_() {
        return hit.inside;
    }
}
