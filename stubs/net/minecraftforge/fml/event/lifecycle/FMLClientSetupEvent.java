// Stand-in for Minecraft/Forge: posted once the mods are constructed, for client setup.
package net.minecraftforge.fml.event.lifecycle;

public class FMLClientSetupEvent {
    /** Runs the work on the main thread; here that is at once. */
    public void enqueueWork(Runnable work) {
        work.run();
    }
}
