// Stand-in for Minecraft/Forge: the stack left in hand after using an item in the air; whether the use
// succeeded or passed is not read by this host.
package net.minecraft.world;

public class InteractionResultHolder<T> {
    private final T object;

    private InteractionResultHolder(T object) {
        this.object = object;
    }

    public static <T> InteractionResultHolder<T> success(T object) {
        return new InteractionResultHolder<>(object);
    }

    public static <T> InteractionResultHolder<T> pass(T object) {
        return new InteractionResultHolder<>(object);
    }

    public T getObject() {
        return object;
    }
}
