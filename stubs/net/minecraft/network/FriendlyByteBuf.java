// Stand-in for Minecraft/Forge: a packet buffer; values are read back in the order written.
package net.minecraft.network;

import java.util.LinkedList;

import net.minecraft.nbt.CompoundTag;

/**
 * Holds objects, not bytes: a read of the wrong type throws ClassCastException instead of
 * misreading bytes.
 */
public class FriendlyByteBuf {
    private final LinkedList<Object> data = new LinkedList<>();

    public void m_130079_(CompoundTag tag) {
        data.add(tag == null ? null : tag.copy());
    }

    public CompoundTag m_130260_() {
        return (CompoundTag) data.remove();
    }

    public void writeEnum(Enum<?> value) {
        data.add(value.ordinal());
    }

    public <T extends Enum<T>> T m_130066_(Class<T> type) {
        return type.getEnumConstants()[(Integer) data.remove()];
    }

    public void writeByte(int value) {
        data.add((byte) value);
    }

    public byte readByte() {
        return (Byte) data.remove();
    }

    public void writeBoolean(boolean value) {
        data.add(value);
    }

    public boolean readBoolean() {
        return (Boolean) data.remove();
    }
}
