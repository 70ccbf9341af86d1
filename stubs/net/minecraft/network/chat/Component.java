// Stand-in for Minecraft/Forge: chat and screen text, a literal or a lang key with arguments.
package net.minecraft.network.chat;

import java.util.HashMap;
import java.util.Map;

public class Component {
    /** The loaded lang files: key to text. */
    public static final Map<String, String> LANGUAGE = new HashMap<>();

    private final String text;
    private final Object[] args;

    private Component(String text, Object[] args) {
        this.text = text;
        this.args = args;
    }

    public static Component literal(String text) {
        return new Component(text, null);
    }

    public static Component translatable(String key, Object... args) {
        return new Component(key, args);
    }

    /** The text shown: the lang file's text for a key, filled with the arguments. */
    public String getString() {
        if (args == null) {
            return text;
        }
        String format = LANGUAGE.get(text);
        return format != null ? String.format(format, args) : text + (args.length > 0 ? " " + java.util.Arrays.toString(args) : "");
    }
}
