// Stand-in for Minecraft/Forge: entries a mod registers; they are made and registered when it hands over its bus.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;

public class DeferredRegister<T> {
    private final ForgeRegistry<T> registry;
    private final String modid;
    private final List<Runnable> entries = new ArrayList<>();

    private DeferredRegister(ForgeRegistry<T> registry, String modid) {
        this.registry = registry;
        this.modid = modid;
    }

    public static <B> DeferredRegister<B> create(ForgeRegistry<B> registry, String modid) {
        return new DeferredRegister<>(registry, modid);
    }

    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
        RegistryObject<I> entry = new RegistryObject<>();
        entries.add(() -> entry.value = registry.register(new ResourceLocation(modid, name), supplier.get()));
        return entry;
    }

    /**
     * Ignores the bus and registers at once; Forge registers during the registry event on that
     * bus.
     */
    public void register(IEventBus bus) {
        entries.forEach(Runnable::run);
    }
}
