// Stand-in for Minecraft/Forge: a few vanilla blocks with their items, under minecraft: ids.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Only five blocks exist in this stub, unlike Minecraft, and their block items are registered here
 * rather than in Items.
 */
public class Blocks {
    public static final Block f_50016_ = register("air", Items.f_41852_);

    static {
        for (String id : new String[]{"stone", "dirt", "cobblestone", "bedrock"}) {
            register(id, null);
        }
    }

    private static Block register(String id, Item item) {
        Block block = ForgeRegistries.BLOCKS.register(new ResourceLocation(id), new Block());
        block.item = item != null ? item : ForgeRegistries.ITEMS.register(new ResourceLocation(id), new BlockItem(block, new Item.Properties()));
        return block;
    }
}
