// Stand-in for Minecraft/Forge: a player with an inventory, capabilities and the chat messages sent to it.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;

public class Player {
    /** Capabilities attached by mods, by their key. */
    public final Map<Capability<?>, Object> capabilities = new HashMap<>();
    /** Chat messages sent to the player, for the host to show. */
    public final List<Component> messages = new ArrayList<>();
    public boolean shiftKeyDown;
    private final Level level;
    private final Inventory inventory = new Inventory(this);

    public Player(Level level) {
        this.level = level;
    }

    public Inventory m_150109_() {
        return inventory;
    }

    public Level m_9236_() {
        return level;
    }

    public Level level() {
        return m_9236_();
    }

    public ItemStack m_21120_(InteractionHand hand) {
        return inventory.m_36056_();
    }

    public ItemStack getItemInHand(InteractionHand hand) {
        return m_21120_(hand);
    }

    public void m_21008_(InteractionHand hand, ItemStack stack) {
        inventory.m_6836_(inventory.f_35977_, stack);
    }

    public boolean m_6144_() {
        return shiftKeyDown;
    }

    public void m_213846_(Component message) {
        messages.add(message);
    }

    /** Drops the stack at the player, who picks it up. */
    public void m_19983_(ItemStack stack) {
        inventory.add(stack);
    }

    public <T> LazyOptional<T> getCapability(Capability<T> capability) {
        return getCapability(capability, null);
    }

    @SuppressWarnings("unchecked")
    public <T> LazyOptional<T> getCapability(Capability<T> capability, Direction side) {
        return new LazyOptional<>((T) capabilities.get(capability));
    }
}
