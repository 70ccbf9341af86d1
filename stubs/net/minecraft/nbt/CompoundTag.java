// Stand-in for Minecraft/Forge: named values of an item or a packet, printed as text.
package net.minecraft.nbt;

import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

public class CompoundTag implements Tag {
    private final Map<String, Object> values = new TreeMap<>();

    public boolean m_128441_(String key) {
        return values.containsKey(key);
    }

    public int m_128451_(String key) {
        return values.get(key) instanceof Integer i ? i : 0;
    }

    public int[] m_128465_(String key) {
        return values.get(key) instanceof int[] a ? a : new int[0];
    }

    public String getString(String key) {
        return values.get(key) instanceof String s ? s : "";
    }

    public CompoundTag m_128469_(String key) {
        return values.get(key) instanceof CompoundTag t ? t : new CompoundTag();
    }

    public Tag m_128423_(String key) {
        Object value = values.get(key);
        // Numbers and arrays come back as a private Value, not Minecraft's IntTag or IntArrayTag;
        // m_128365_ unwraps it again.
        return value == null || value instanceof Tag ? (Tag) value : new Value(value);
    }

    public void m_128405_(String key, int value) {
        values.put(key, value);
    }

    public void m_128385_(String key, int[] value) {
        values.put(key, value);
    }

    public void putString(String key, String value) {
        values.put(key, value);
    }

    public void m_128365_(String key, Tag value) {
        values.put(key, value instanceof Value v ? v.value : value);
    }

    /** A number or an array read back as a tag. */
    private record Value(Object value) implements Tag {
    }

    public void m_128473_(String key) {
        values.remove(key);
    }

    public CompoundTag copy() {
        CompoundTag copy = new CompoundTag();
        values.forEach((key, value) -> copy.values.put(key, value instanceof CompoundTag t ? t.copy()
                : value instanceof int[] a ? a.clone() : value));
        return copy;
    }

    @Override
    public String toString() {
        // Arrays print as [1,2], lacking Minecraft's I; prefix, and strings go unescaped.
        return values.entrySet().stream().map(e -> e.getKey() + ":" + (e.getValue() instanceof int[] a
                ? IntStream.of(a).mapToObj(String::valueOf).collect(Collectors.joining(",", "[", "]"))
                : e.getValue() instanceof String s ? "\"" + s + "\"" : e.getValue()))
                .collect(Collectors.joining(",", "{", "}"));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CompoundTag t && toString().equals(t.toString());
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }
}
