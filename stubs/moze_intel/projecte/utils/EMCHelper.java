// Small replacement for ProjectE: EMC values of items, from a table the host fills; an item sells for its value.
package moze_intel.projecte.utils;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public class EMCHelper {
    /** EMC value of one of each item; items not in it have none. */
    public static final Map<Item, Long> VALUES = new HashMap<>();

    public static long getEmcValue(ItemLike item) {
        return VALUES.getOrDefault(item.asItem(), 0L);
    }

    public static long getEmcValue(ItemStack stack) {
        return stack.m_41619_() ? 0 : getEmcValue(stack.m_41720_());
    }

    public static long getEmcSellValue(ItemStack stack) {
        return getEmcValue(stack);
    }
}
