// Small replacement for ProjectE: translated text.
package moze_intel.projecte.utils.text;

import net.minecraft.network.chat.Component;

public class TextComponentUtil {
    public static Component translate(String key, Object... args) {
        return Component.translatable(key, args);
    }

    public static Component smartTranslate(String key) {
        return translate(key);
    }
}
