// Stands in for the game's LootParams, for running the mod here.
package net.minecraft.world.level.storage.loot;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.world.level.storage.loot.parameters.LootContextParam;

public class LootParams {
    public static class Builder {
        private final Map<LootContextParam<?>, Object> parameters = new HashMap<>();

        public <T> Builder with(LootContextParam<T> parameter, @Nullable T value) {
            parameters.put(parameter, value);
            return this;
        }

        @Nullable
        @SuppressWarnings("unchecked")
        public <T> T m_287159_(LootContextParam<T> parameter) {
            // A missing parameter gives null here, where the game's builder throws
            // NoSuchElementException.
            return (T) parameters.get(parameter);
        }
    }
}
