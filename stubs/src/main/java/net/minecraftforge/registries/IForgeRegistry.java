// Stands in for Forge's registries, for running the mod here: what is registered under one key, by id.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceKey;

/**
 * This is a class with a static table of registries by key, where Forge's IForgeRegistry is an
 * interface.
 */
public class IForgeRegistry<V> {
    private static final Map<ResourceKey<?>, IForgeRegistry<?>> BY_KEY = new HashMap<>();

    private final ResourceKey<V> key;
    private final Map<String, V> entries = new LinkedHashMap<>();

    private IForgeRegistry(ResourceKey<V> key) {
        this.key = key;
    }

    @SuppressWarnings("unchecked")
    public static <V> IForgeRegistry<V> of(ResourceKey<V> key) {
        return (IForgeRegistry<V>) BY_KEY.computeIfAbsent(key, k -> new IForgeRegistry<>(key));
    }

    public ResourceKey<V> getRegistryKey() {
        return key;
    }

    public void register(String id, V value) {
        entries.put(id, value);
    }

    public V getValue(String id) {
        return entries.get(id);
    }

    /**
     * Ids here are plain strings, not Forge's ResourceLocation.
     */
    public String getKey(V value) {
        return entries.entrySet().stream().filter(e -> e.getValue() == value).map(Map.Entry::getKey).findFirst().orElse(null);
    }

    public Collection<V> getValues() {
        return entries.values();
    }
}
