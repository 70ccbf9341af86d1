// Stand-in for Minecraft/Forge: a config spec; no config file is read here, so each value keeps its default.
package net.minecraftforge.common;

import java.util.List;
import java.util.function.Predicate;

public class ForgeConfigSpec {
    public static class Builder {
        public <T> ConfigValue<List<? extends T>> defineList(String path, List<? extends T> defaultValue, Predicate<Object> elementValidator) {
            return new ConfigValue<>(defaultValue);
        }

        public ForgeConfigSpec build() {
            return new ForgeConfigSpec();
        }
    }

    public static class ConfigValue<T> {
        private final T value;

        ConfigValue(T value) {
            this.value = value;
        }

        public T get() {
            return value;
        }
    }
}
