// Stands in for the game's CompoundTag, for running the mod here; it holds int entries only.
package net.minecraft.nbt;

import java.util.Map;
import java.util.TreeMap;

public class CompoundTag {
    private final Map<String, Integer> entries = new TreeMap<>();

    public void m_128405_(String key, int value) {
        entries.put(key, value);
    }

    /** 0 when the key is missing. */
    public int m_128451_(String key) {
        return entries.getOrDefault(key, 0);
    }

    public boolean m_128441_(String key) {
        return entries.containsKey(key);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CompoundTag t && t.entries.equals(entries);
    }

    @Override
    public int hashCode() {
        return entries.hashCode();
    }

    @Override
    public String toString() {
        return entries.toString();
    }
}
