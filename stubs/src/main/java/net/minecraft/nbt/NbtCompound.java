// Stand-in for Minecraft 1.17.1 (Yarn) net.minecraft.nbt.NbtCompound: named values, written as
// SNBT by toString. Values are kept as Java objects: Byte, Short, Integer, Long, Float, Double,
// String, List (a list, or a typed array after its "B;"/"I;"/"L;" marker) and NbtCompound.
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class NbtCompound implements NbtElement {
    private static final Pattern PLAIN_KEY = Pattern.compile("[A-Za-z0-9._+-]+");
    /**
     * Keeps keys in insertion order, so toString lists them as written; Minecraft's compound is
     * hash-based, so its key order can differ.
     */
    final Map<String, Object> entries = new LinkedHashMap<>();

    public void put(String key, NbtElement element) {
        entries.put(key, element);
    }

    public void putString(String key, String value) {
        entries.put(key, value);
    }

    public void putByte(String key, byte value) {
        entries.put(key, value);
    }

    public boolean contains(String key) {
        return entries.containsKey(key);
    }

    public String getString(String key) {
        return entries.get(key) instanceof String s ? s : "";
    }

    public byte getByte(String key) {
        return entries.get(key) instanceof Number n ? n.byteValue() : 0;
    }

    public NbtCompound getCompound(String key) {
        return entries.get(key) instanceof NbtCompound c ? c : new NbtCompound();
    }

    public NbtCompound copy() {
        NbtCompound copy = new NbtCompound();
        entries.forEach((k, v) -> copy.entries.put(k, copyOf(v)));
        return copy;
    }

    private static Object copyOf(Object value) {
        if (value instanceof NbtCompound c) {
            return c.copy();
        }
        if (value instanceof List<?> list) {
            List<Object> copy = new ArrayList<>();
            list.forEach(v -> copy.add(copyOf(v)));
            return copy;
        }
        return value;
    }

    @Override
    public String toString() {
        StringBuilder out = new StringBuilder();
        write(this, out);
        return out.toString();
    }

    private static void write(Object value, StringBuilder out) {
        if (value instanceof NbtCompound c) {
            out.append('{');
            String sep = "";
            for (Map.Entry<String, Object> e : c.entries.entrySet()) {
                out.append(sep).append(PLAIN_KEY.matcher(e.getKey()).matches() ? e.getKey() : quote(e.getKey())).append(':');
                write(e.getValue(), out);
                sep = ",";
            }
            out.append('}');
        } else if (value instanceof List<?> list) {
            out.append('[');
            String sep = "";
            for (Object v : list) {
                out.append(sep);
                if (v instanceof String s && s.length() == 2 && s.endsWith(";") && sep.isEmpty()) {
                    out.append(s);
                    continue;
                }
                write(v, out);
                sep = ",";
            }
            out.append(']');
        } else if (value instanceof String s) {
            out.append(quote(s));
        } else {
            out.append(value).append(value instanceof Byte ? "b" : value instanceof Short ? "s"
                    : value instanceof Long ? "L" : value instanceof Float ? "f" : value instanceof Double ? "d" : "");
        }
    }

    /**
     * Always double-quotes and escapes, where Minecraft picks single quotes when the first quote
     * mark inside the string is a double one.
     */
    private static String quote(String s) {
        return '"' + s.replace("\\", "\\\\").replace("\"", "\\\"") + '"';
    }
}
