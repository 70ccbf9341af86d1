// Stand-in for Minecraft/Forge: anything that names an item, a block or an item.
package net.minecraft.world.level;

import net.minecraft.world.item.Item;

public interface ItemLike {
    Item asItem();
}
