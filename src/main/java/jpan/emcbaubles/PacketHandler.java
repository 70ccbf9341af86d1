/*
 * Sets up a network channel and one message that carries a wand stack from a client screen to the
 * server. On the server, chosen tag entries are copied onto the stack at the sender's current
 * inventory slot. The channel accepts a peer only when both sides report the same protocol string.
 * The handler queues its work and marks the packet handled at once.
 */
package jpan.emcbaubles;

import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class PacketHandler {

    /**
     * Both acceptance checks compare against this string, so changing it makes peers with the old
     * value refuse the channel.
     */
    private static final String PROTOCOL_VERSION = "1";
    public static final SimpleChannel INSTANCE = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("emcbaubles","net"),
            () -> PROTOCOL_VERSION,
            PROTOCOL_VERSION::equals,
            PROTOCOL_VERSION::equals
    );
    public static class WandNBTExchange {
        ItemStack wand;
        public WandNBTExchange(ItemStack toSend){
            wand = toSend;
        }

        /**
         * The stack is serialized into a fresh compound tag and written to the buffer, and decode
         * reads that tag back into a stack.
         */
        public static void encode(WandNBTExchange message, FriendlyByteBuf buf){
            buf.m_130079_(message.wand.m_41739_(new CompoundTag()));
        }
        public static WandNBTExchange decode(FriendlyByteBuf buff){
            return new WandNBTExchange(ItemStack.m_41712_(buff.m_130260_()));
        }
        public static void handler(WandNBTExchange message, Supplier<NetworkEvent.Context> ctx){
            ctx.get().enqueueWork(() -> {
                ServerPlayer sender = ctx.get().getSender();
                // A null sender means no server-side player sent this, so there is nothing to
                // update.
                if (sender == null || message.wand == null) {
                    return;
                }
                // The stack changed is the one at the slot index read from the server's own
                // inventory, since the packet carries no slot.
                int slot = sender.m_150109_().f_35977_;
                ItemStack current = sender.m_150109_().m_8020_(slot);
                // Nothing is written when either stack is empty or their items differ, so a packet
                // can only retag the same kind of item the player holds there now.
                if (current.m_41619_() || message.wand.m_41619_() || !current.m_41720_().equals(message.wand.m_41720_())) {
                    return;
                }
                // Edits go to a copy, which replaces the slot's stack after every key is handled.
                ItemStack updated = current.m_41777_();
                CompoundTag sent = message.wand.m_41784_();
                // Only what the screen edits is taken: the settings, the points and the pick's
                // clearing. A pick is set on the server through the menu's slot.
                for (String key : new String[]{"wand_mode", "block1_pos", "block2_pos", "block3_pos", "picked_block", "picked_item"}) {
                    // A key missing from the sent tag is removed. A present setting or point key
                    // is copied as is. picked_block is never copied, and picked_item only when it
                    // decodes to an empty stack, so a client can clear a pick but not set one.
                    if (!sent.m_128441_(key)) {
                        updated.m_41784_().m_128473_(key);
                    } else if (!key.startsWith("picked") || key.equals("picked_item") && ItemStack.m_41712_(sent.m_128469_(key)).m_41619_()) {
                        updated.m_41784_().m_128365_(key, sent.m_128423_(key));
                    }
                }
                sender.m_150109_().m_6836_(slot, updated);
            });
            // This runs before the queued work, which happens later on the main thread.
            ctx.get().setPacketHandled(true);
        }
    }

}
