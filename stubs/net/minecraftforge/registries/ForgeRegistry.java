// Stand-in for Minecraft/Forge: entries under their ids.
package net.minecraftforge.registries;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V> {
    private final Map<ResourceLocation, V> values = new HashMap<>();
    private final Map<V, ResourceLocation> keys = new HashMap<>();

    public <E extends V> E register(ResourceLocation id, E value) {
        values.put(id, value);
        keys.put(value, id);
        return value;
    }

    /**
     * Unknown ids give null; Forge's defaulted registries give defaults.
     */
    public V getValue(ResourceLocation id) {
        return values.get(id);
    }

    public ResourceLocation getKey(V value) {
        return keys.get(value);
    }
}
