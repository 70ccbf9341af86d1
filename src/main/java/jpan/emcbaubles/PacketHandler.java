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

        public static void encode(WandNBTExchange wb, FriendlyByteBuf buf){
            CompoundTag sv = wb.wand.m_41739_(new CompoundTag());
            buf.m_130079_(sv);
        }
        public static WandNBTExchange decode(FriendlyByteBuf buff){
            return new WandNBTExchange(ItemStack.m_41712_(buff.m_130260_()));
        }
        public static void handler(WandNBTExchange wb, Supplier<NetworkEvent.Context> ctx){
            ctx.get().enqueueWork(() -> {
                ServerPlayer sender = ctx.get().getSender();
                if (sender == null || wb.wand == null) {
                    return;
                }
                int slot = sender.m_150109_().f_35977_;
                ItemStack current = sender.m_150109_().m_8020_(slot);
                if (current.m_41619_() || wb.wand.m_41619_() || !current.m_41720_().equals(wb.wand.m_41720_())) {
                    return;
                }
                ItemStack updated = wb.wand.m_41777_();
                updated.m_41764_(current.m_41613_());
                sender.m_150109_().m_6836_(slot, updated);
            });
            ctx.get().setPacketHandled(true);
        }
    }

}
