// Stand-in for Minecraft/Forge: a packet's arrival.
package net.minecraftforge.network;

import net.minecraft.server.level.ServerPlayer;

public class NetworkEvent {
    public static class Context {
        private final ServerPlayer sender;

        public Context(ServerPlayer sender) {
            this.sender = sender;
        }

        /** Runs the work on the main thread; here that is at once. */
        public void enqueueWork(Runnable work) {
            work.run();
        }

        public ServerPlayer getSender() {
            return sender;
        }

        /** Nothing here waits for a packet to be marked handled. */
        public void setPacketHandled(boolean handled) {
        }
    }
}
