// Stand-in for Minecraft's CompoundTag (1.20.1, SRG names): named values with NBT's type ids
// (1 byte, 3 int, 6 double, 8 string, 9 list, 10 compound, 99 any number).
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

public class CompoundTag implements Tag {
    private final Map<String, Object> values = new LinkedHashMap<>();

    private static int typeOf(Object value) {
        if (value instanceof Byte) return 1;
        if (value instanceof Integer) return 3;
        if (value instanceof Double) return 6;
        if (value instanceof String) return 8;
        if (value instanceof ListTag) return 9;
        // Any value not of the types above reports 10 (compound) here; Minecraft gives each tag
        // type its own id.
        return 10;
    }

    public Tag m_128365_(String key, Tag value) {
        Object old = values.put(key, value);
        return old instanceof Tag t ? t : null;
    }

    public boolean m_128425_(String key, int type) {
        Object value = values.get(key);
        if (value == null) return false;
        int actual = typeOf(value);
        return actual == type || type == 99 && actual < 8;
    }

    public ListTag m_128437_(String key, int elementType) {
        if (values.get(key) instanceof ListTag list && (list.isEmpty() || typeOf(list.get(0)) == elementType)) return list;
        return new ListTag();
    }

    public CompoundTag m_128469_(String key) {
        return values.get(key) instanceof CompoundTag c ? c : new CompoundTag();
    }

    public void putString(String key, String value) { values.put(key, value); }

    public String getString(String key) { return values.get(key) instanceof String s ? s : ""; }

    public void putByte(String key, byte value) { values.put(key, value); }

    public byte getByte(String key) { return values.get(key) instanceof Number n ? n.byteValue() : 0; }

    public void putInt(String key, int value) { values.put(key, value); }

    public int getInt(String key) { return values.get(key) instanceof Number n ? n.intValue() : 0; }

    public void putDouble(String key, double value) { values.put(key, value); }

    public double getDouble(String key) { return values.get(key) instanceof Number n ? n.doubleValue() : 0; }

    @Override
    public CompoundTag copy() {
        CompoundTag copy = new CompoundTag();
        values.forEach((k, v) -> copy.values.put(k, v instanceof Tag t ? t.copy() : v));
        return copy;
    }

    @Override
    public String toString() {
        // Prints Java's map form, with = between key and value, not Minecraft's SNBT text.
        return values.toString();
    }
}
