/*
 * Holds the deferred registers that EMCBaubles attaches to the mod bus, and the two entries
 * created in them, both under the id build_wand in separate registries. The menu type is built
 * from WandContainerMenu::fromNetwork, so the client rebuilds the menu from the extra buffer that
 * the wand writes when it opens the screen.
 */
package jpan.emcbaubles.items;

import java.util.List;

import jpan.emcbaubles.EMCBaubles;
import jpan.emcbaubles.items.gui.WandContainerMenu;

import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * The mod's registry entries: the wand and its menu type.
 */
public class ItemList {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, EMCBaubles.MODID);
    public static final DeferredRegister<MenuType<?>> MENUS = DeferredRegister.create(ForgeRegistries.MENU_TYPES, EMCBaubles.MODID);

    public static final RegistryObject<Item> BUILD_WAND = ITEMS.register("build_wand", () -> new BlockReplacementWand(new Item.Properties()));
    public static final RegistryObject<MenuType<WandContainerMenu>> WAND_CONTAINER = MENUS.register("build_wand", () -> IForgeMenuType.create(WandContainerMenu::fromNetwork));

    /**
     * True when the state's block id, such as minecraft:bedrock, is in the list.
     */
    public static boolean isBlockInList(List<? extends String> ids, BlockState state) {
        // Compares the full namespaced id as a string, so a list entry without its namespace, such
        // as bedrock alone, never matches.
        return ids.contains(ForgeRegistries.BLOCKS.getKey(state.m_60734_()).toString());
    }
}
