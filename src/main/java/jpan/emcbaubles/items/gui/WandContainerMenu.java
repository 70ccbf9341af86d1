/*
 * A menu for a hand-held wand that keeps its settings (mode, shape and two flags), up to three
 * stored block positions and a picked item. It mirrors these into four extra slots and persists
 * them in the wand's item tag. State comes in through loadFromItemNBT, which unpacks a packed
 * status integer and stored positions, and goes out through saveToItemNBT, which most mutators
 * call last. Clicking the pick slot spends EMC from the player's knowledge capability to hand out
 * copies of the picked item, or captures the carried item as the new pick. With the immutable flag
 * set, player inventory slots refuse taking and placing, and other ordinary clicks are dropped.
 */
package jpan.emcbaubles.items.gui;

import java.math.BigInteger;

import jpan.emcbaubles.items.ItemList;

import moze_intel.projecte.api.capabilities.IKnowledgeProvider;
import moze_intel.projecte.api.capabilities.PECapabilities;
import moze_intel.projecte.gameObjs.container.PEHandContainer;
import moze_intel.projecte.gameObjs.container.slots.HotBarSlot;
import moze_intel.projecte.gameObjs.container.slots.InventoryContainerSlot;
import moze_intel.projecte.gameObjs.container.slots.MainInventorySlot;
import moze_intel.projecte.utils.EMCHelper;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.items.IItemHandlerModifiable;
import net.minecraftforge.items.ItemStackHandler;

import org.jetbrains.annotations.NotNull;

public class WandContainerMenu extends PEHandContainer {
    /**
     * The buffer must hold, in this order, the hand enum, a selected-slot byte and the immutable
     * flag. The bag is a fresh 104-slot handler, of which only the first four slots are bound.
     */
    public static WandContainerMenu fromNetwork(int windowId, Inventory invPlayer, FriendlyByteBuf data) {
        return new WandContainerMenu(windowId, invPlayer, data.m_130066_(InteractionHand.class), new ItemStackHandler(104), data.readByte(), data.readBoolean());

    }
    /**
     * Modes are stored in three bits (bits 3 to 5) of the status integer, so each value must stay
     * within 0 to 7.
     */
    public final static byte MODE_PICK = 0;
    public final static byte MODE_FILL = 2;
    public final static byte MODE_ERASE = 1;
    public final static byte MODE_REPLACE = 3;
    public final static byte MODE_USE = 4;
    /**
     * Shapes use bits 6 to 8 of the status integer; each filled and outline pair sits on adjacent
     * numbers.
     */
    public final static byte SHAPE_SQUARE = 1;
    public final static byte SHAPE_SQUARE_FILLED = 0;
    public final static byte SHAPE_TRIANGLE = 5;
    public final static byte SHAPE_TRIANGLE_FILLED = 4;
    public final static byte SHAPE_CIRCLE = 2;
    public final static byte SHAPE_CIRCLE_FILLED = 3;
    public final static byte SHAPE_LINE = 6;

    public byte mode;
    public byte shape;
    public boolean isRadius;
    public boolean selectsThird;
    public BlockState block1;
    public BlockPos block1_pos;
    public BlockState block2;
    public BlockPos block2_pos;
    public BlockState block3;
    public BlockPos block3_pos;
    public BlockState picked;
    public BlockPos picked_pos;
    private final boolean immutable;

    public Player owner;
    public ItemStack wand;
    public InteractionHand hand;

    /**
     * The pick slot and the three point slots are added before the player inventory, and the click
     * handler treats ids 0 to 3 as these slots. State is loaded from the stack at the selected
     * inventory index, while the wand field holds the stack in the given hand.
     */
    public WandContainerMenu(int windowId, Inventory invPlayer, InteractionHand hand, IItemHandlerModifiable invBag, int selected, boolean immutable) {
        super(ItemList.WAND_CONTAINER, windowId, invPlayer, hand, selected);
        owner = invPlayer.f_35978_;
        wand = owner.m_21120_(hand);
        this.hand = hand;
        this.immutable = immutable;
        m_38897_(new InventoryContainerSlot(invBag, 0, 169, 126));
        m_38897_(new InventoryContainerSlot(invBag, 1, 51, 21));
        m_38897_(new InventoryContainerSlot(invBag, 2, 51, 57));
        m_38897_(new InventoryContainerSlot(invBag, 3, 51, 92));
        addPlayerInventory(48, 152);
        loadFromItemNBT(invPlayer.f_35978_, invPlayer.f_35978_.m_9236_(), invPlayer.m_8020_(selected));
    }

    @Override
    protected MainInventorySlot createMainInventorySlot(@NotNull Inventory inv, int index, int x, int y) {
        // In immutable mode every main-inventory slot refuses both taking and inserting.
        if (immutable) {
            return new MainInventorySlot(inv, index, x, y) {
                @Override
                public boolean m_8010_(@NotNull Player playerEntity) {
                    return false;
                }

                @Override
                public boolean m_5857_(@NotNull ItemStack stack) {
                    return false;
                }
            };
        }
        return super.createMainInventorySlot(inv, index, x, y);
    }

    @Override
    protected HotBarSlot createHotBarSlot(@NotNull Inventory inv, int index, int x, int y) {
        // Hotbar slots get the same restriction as main-inventory slots.
        if (immutable) {
            return new HotBarSlot(inv, index, x, y) {
                @Override
                public boolean m_8010_(@NotNull Player playerEntity) {
                    return false;
                }

                @Override
                public boolean m_5857_(@NotNull ItemStack stack) {
                    return false;
                }
            };
        }
        return super.createHotBarSlot(inv, index, x, y);
    }

    @Override
    @NotNull
    public ItemStack m_7648_(@NotNull Player player, int slotIndex) {
        // Nothing is moved and an empty stack is returned; instead, a clicked stack with positive
        // EMC value is copied into the pick slot.
        ItemStack itm = m_38853_(slotIndex).m_7993_();
        if (EMCHelper.getEmcValue(itm) > 0L) {
            setItemOnPickSlot(itm);
        }
        return ItemStack.f_41583_;
    }

    protected void setItemOnPickSlot(ItemStack pickSlot) {
        // Clearing picked first makes saveToItemNBT drop picked_block, so the slot's item becomes
        // the only stored pick. The slot gets a one-item copy, so the caller's stack keeps its
        // count.
        picked = null;
        inventoryContainerSlots.get(0).m_5852_(pickSlot.m_41777_());
        inventoryContainerSlots.get(0).m_7993_().m_41764_(1);
        inventoryContainerSlots.get(0).m_6654_();
        saveToItemNBT(wand);
        m_38946_();
    }

    /**
     * Empties the pick slot and forgets any picked block, then saves both changes to the wand.
     */
    protected void clearPickupItem() {
        inventoryContainerSlots.get(0).m_5852_(ItemStack.f_41583_);
        inventoryContainerSlots.get(0).m_6654_();
        if (picked != null) {
            picked = null;
            picked_pos = null;
        }
        saveToItemNBT(wand);
        m_38946_();
    }

    @Override
    public void m_150399_(int slotId, int dragType, @NotNull ClickType clickType, @NotNull Player player) {
        // State is reloaded from the held stack on every click, so the menu acts on the wand's
        // current tag rather than on values cached when it opened.
        wand = player.m_21120_(hand);
        loadFromItemNBT(player, player.m_9236_(), wand);

        // The pick slot is handled entirely here and never reaches the parent's click logic.
        if (slotId == 0) {
            if (inventoryContainerSlots.get(0).m_7993_() != null && !inventoryContainerSlots.get(0).m_7993_().m_41619_() && !inventoryContainerSlots.get(0).m_7993_().m_150930_(Items.f_41852_)) {//clicked anything but air
                //try set
                if (m_142621_().m_41619_() || (inventoryContainerSlots.get(0).m_7993_().m_41720_().equals(m_142621_().m_41720_()) && m_142621_().m_41613_() < inventoryContainerSlots.get(0).m_7993_().m_41741_())) {//matching item clicked

                    // This branch buys copies. It runs when the cursor is empty or holds the same
                    // item with room left, and each copy costs the EMC value of a single item.
                    ItemStack itm = inventoryContainerSlots.get(0).m_7993_().m_41777_();
                    itm.m_41764_(1);
                    long emc = EMCHelper.getEmcValue(itm);

                    // Without the knowledge capability, nothing is bought.
                    IKnowledgeProvider provider = player.getCapability(PECapabilities.KNOWLEDGE_CAPABILITY, null).orElse(null);
                    if (provider == null) {
                        return;
                    }
                    // When m_6144_ is true, the limit is the room left on the cursor; otherwise it
                    // is one. Example: a max stack of 64 with 10 on the cursor allows up to 54
                    // copies, and the loop stops sooner once stored EMC falls below the unit cost.
                    int maxCount = player.m_6144_() ? itm.m_41741_() - m_142621_().m_41613_() : 1;
                    if (emc > 0L && provider.getEmc().compareTo(BigInteger.valueOf(emc)) >= 0) {
                        // A do-while fits here because the check above already ensures the first
                        // purchase is affordable. The first copy fills an empty cursor, and later
                        // ones raise its count.
                        do {
                            provider.setEmc(provider.getEmc().subtract(BigInteger.valueOf(emc)));
                            if (m_142621_().m_41619_()) {
                                this.m_142503_(itm);
                            } else {
                                m_142621_().m_41764_(m_142621_().m_41613_() + 1);
                            }
                            maxCount--;
                        }
                        while (maxCount > 0 && provider.getEmc().compareTo(BigInteger.valueOf(emc)) >= 0);
                    }
                    return;
                }
                //try capture
                ItemStack itm = m_142621_().m_41777_();
                // This branch captures the cursor's item: the cursor holds a different item or a
                // full stack of the same one. That item replaces the pick if it has EMC value, and
                // the cursor stack itself is not consumed.
                itm.m_41764_(1);
                long emc = EMCHelper.getEmcValue(itm);
                if (emc > 0L) {
                    setItemOnPickSlot(m_142621_());
                }
                return;

            }
            //try keep
            ItemStack itm = m_142621_().m_41777_();
            // The pick slot is empty here, so a carried stack with EMC value becomes the new pick.
            itm.m_41764_(1);
            long emc = EMCHelper.getEmcValue(itm);
            if (emc > 0L) {
                setItemOnPickSlot(m_142621_());
                return;
            }
            return;
        }
        // The point slots only display block clones and ignore clicks.
        if (slotId > 0 && slotId < 4) {
            return;
        }//just don't set
        // In immutable mode, clicks on any other slot are dropped as well.
        if (!immutable)
            super.m_150399_(slotId, dragType, clickType, player);
    }

    protected int getStatus() {
        // Bit 0 is always set so a stored status is never 0, which loadFromItemNBT reads as a
        // reset. Example: isRadius true, selectsThird false, MODE_FILL and SHAPE_CIRCLE give 1 + 2
        // + (2<<3) + (2<<6) = 147.
        return 1 + (isRadius ? 2 : 0) + (selectsThird ? 4 : 0) + ((mode & 7) << 3) + ((shape & 7) << 6);
    }


    protected void setStatus(int status) {
        // bit 0: set flag, bit 1: isRadius, bit 2: selectsThird, bits 3-5: mode, bits 6-8: shape

        status >>= 1;
        // Decoding 147: dropping bit 0 leaves 73, which is odd, so isRadius is true. Then 36 is
        // even, so selectsThird is false. Then 18 & 7 gives mode 2, and 18 >> 3 gives shape 2.
        isRadius = ((status & 1) == 1);
        status >>= 1;
        selectsThird = ((status & 1) == 1);
        status >>= 1;
        mode = (byte) (status & 7);
        status >>= 3;
        shape = (byte) (status & 7);
    }


    /**
     * A missing or zero wand_mode resets every field and returns before any position or pick is
     * read. Otherwise the status is unpacked as in setStatus, and each stored position is looked
     * up in the given world.
     */
    public WandContainerMenu loadFromItemNBT(Player p, Level world, ItemStack itm) {
        if (!itm.m_41784_().m_128441_("wand_mode"))
            return resetWand();
        else {
            int status = itm.m_41783_().m_128451_("wand_mode");
            if (status == 0) return resetWand();
            else {
                status >>= 1;
                isRadius = ((status & 1) == 1);
                status >>= 1;
                selectsThird = ((status & 1) == 1);
                status >>= 1;
                mode = (byte) (status & 7);
                status >>= 3;
                shape = (byte) (status & 7);
            }
        }
        if (itm.m_41783_().m_128441_("block1_pos")) {//get state by pos
            // The array is read as x, y, z in that order, as saveToItemNBT writes it.
            int[] bPos = itm.m_41783_().m_128465_("block1_pos");
            block1_pos = new BlockPos(bPos[0], bPos[1], bPos[2]);
            block1 = world.m_8055_(block1_pos);
        } else {
            block1_pos = null;
            block1 = null;
        }
        if (itm.m_41783_().m_128441_("block2_pos")) {
            int[] bPos = itm.m_41783_().m_128465_("block2_pos");
            block2_pos = new BlockPos(bPos[0], bPos[1], bPos[2]);
            block2 = world.m_8055_(block2_pos);
        } else {
            block2_pos = null;
            block2 = null;
        }

        // A third point is loaded only while selectsThird is set. Otherwise it is cleared here,
        // and the next save removes it from the tag.
        if (itm.m_41783_().m_128441_("block3_pos") && selectsThird) {
            int[] bPos = itm.m_41783_().m_128465_("block3_pos");
            block3_pos = new BlockPos(bPos[0], bPos[1], bPos[2]);
            block3 = world.m_8055_(block3_pos);
        } else {
            block3_pos = null;
            block3 = null;
        }

        //picked
        if (itm.m_41783_().m_128441_("picked_block")) {
            // A stored block position wins over a stored item. The slot then shows a one-item
            // stack built from whatever state is at that position now.
            int[] bPos = itm.m_41783_().m_128465_("picked_block");
            picked_pos = new BlockPos(bPos[0], bPos[1], bPos[2]);
            picked = world.m_8055_(picked_pos);
            inventoryContainerSlots.get(0).m_5852_(new ItemStack(picked.m_60734_(), 1));
        } else if (itm.m_41783_().m_128441_("picked_item")) {
            picked = null;
            inventoryContainerSlots.get(0).m_5852_(ItemStack.m_41712_((CompoundTag) itm.m_41783_().m_128423_("picked_item")));
        }
        // This saves into the wand field, which may be a different stack from itm.
        updateBlocksByPos();
        return this;

    }


    public void saveToItemNBT(ItemStack itm) {
        // Packs the status the same way getStatus does.
        int status = 1 + (isRadius ? 2 : 0) + (selectsThird ? 4 : 0) + ((mode & 7) << 3) + ((shape & 7) << 6);
        itm.m_41784_().m_128405_("wand_mode", status);

        // picked_pos must be non-null whenever picked is set, since its coordinates are written
        // here.
        if (picked != null) {
            itm.m_41783_().m_128385_("picked_block", new int[]{picked_pos.m_123341_(), picked_pos.m_123342_(), picked_pos.m_123343_()});
        } else if (itm.m_41783_().m_128441_("picked_block"))
            itm.m_41783_().m_128473_("picked_block");

        // The key is written whenever the slot returns a non-null stack; otherwise it is removed.
        if (inventoryContainerSlots.get(0).m_7993_() != null) {
            itm.m_41783_().m_128365_("picked_item", inventoryContainerSlots.get(0).m_7993_().m_41739_(new CompoundTag()));
        } else if (itm.m_41783_().m_128441_("picked_item"))
            itm.m_41783_().m_128473_("picked_item");

        if (block1_pos != null) {
            itm.m_41783_().m_128385_("block1_pos", new int[]{block1_pos.m_123341_(), block1_pos.m_123342_(), block1_pos.m_123343_()});
        } else if (itm.m_41783_().m_128441_("block1_pos"))
            itm.m_41783_().m_128473_("block1_pos");
        if (block2_pos != null) {
            itm.m_41783_().m_128385_("block2_pos", new int[]{block2_pos.m_123341_(), block2_pos.m_123342_(), block2_pos.m_123343_()});
        } else if (itm.m_41783_().m_128441_("block2_pos"))
            itm.m_41783_().m_128473_("block2_pos");

        // The third point is dropped from the tag whenever selectsThird is off, even if block3_pos
        // is still set.
        if (selectsThird && block3_pos != null) {
            itm.m_41783_().m_128385_("block3_pos", new int[]{block3_pos.m_123341_(), block3_pos.m_123342_(), block3_pos.m_123343_()});
        } else if (itm.m_41783_().m_128441_("block3_pos"))
            itm.m_41783_().m_128473_("block3_pos");
    }


    /**
     * Only fields and the pick slot change; the wand tag keeps its old entries until the next
     * save.
     */
    public WandContainerMenu resetWand() {
        mode = MODE_PICK;
        shape = SHAPE_SQUARE_FILLED;
        isRadius = false;
        selectsThird = false;
        block1 = null;
        block1_pos = null;
        block2 = null;
        block2_pos = null;
        block3 = null;
        block3_pos = null;
        picked = null;
        inventoryContainerSlots.get(0).m_5852_(ItemStack.f_41583_);
        return this;
    }

    /**
     * Reads states from the owner's current level rather than a passed world, and fills slots 1 to
     * 3 with each point's clone item. It ends with a save, so setBlockPos and clearBlock persist
     * through it.
     */
    public void updateBlocksByPos() {
        if (block1_pos != null) {
            block1 = owner.m_9236_().m_8055_(block1_pos);
            //get the clone
            this.m_38853_(1).m_5852_(block1.getCloneItemStack(null, owner.m_9236_(), block1_pos, owner));
        } else {
            block1 = null;
            this.m_38853_(1).m_5852_(ItemStack.f_41583_);
        }
        if (block2_pos != null) {
            block2 = owner.m_9236_().m_8055_(block2_pos);
            this.m_38853_(2).m_5852_(block2.getCloneItemStack(null, owner.m_9236_(), block2_pos, owner));
        } else {
            block2 = null;
            this.m_38853_(2).m_5852_(ItemStack.f_41583_);
        }
        if (block3_pos != null && selectsThird) {
            block3 = owner.m_9236_().m_8055_(block3_pos);
            this.m_38853_(3).m_5852_(block3.getCloneItemStack(null, owner.m_9236_(), block3_pos, owner));
        } else {
            block3 = null;
            this.m_38853_(3).m_5852_(ItemStack.f_41583_);
        }
        saveToItemNBT(wand);
    }

    /**
     * Slot numbers outside 1 to 3 return null.
     */
    public BlockPos getBlockPos(int slotNum) {
        switch (slotNum) {
            case 1:
                return block1_pos;
            case 2:
                return block2_pos;
            case 3:
                return block3_pos;
        }
        return null;
    }

    /**
     * An unknown slot number changes no position but still refreshes and saves.
     */
    public void setBlockPos(int slotNum, BlockPos ps) {
        switch (slotNum) {
            case 1:
                block1_pos = ps;
                break;
            case 2:
                block2_pos = ps;
                break;
            case 3:
                block3_pos = ps;
                break;
        }
        updateBlocksByPos();
    }

    /**
     * A cleared position makes the following save remove that point's key from the wand tag.
     */
    public void clearBlock(int slotNum) {
        switch (slotNum) {
            case 1:
                block1_pos = null;
                break;
            case 2:
                block2_pos = null;
                break;
            case 3:
                block3_pos = null;
                break;
        }
        updateBlocksByPos();
    }


}
