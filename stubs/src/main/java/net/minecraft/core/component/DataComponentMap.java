// Stand-in for Minecraft's DataComponentMap: read access to typed component values.
package net.minecraft.core.component;

import java.util.*;

public interface DataComponentMap {
    DataComponentMap EMPTY = new PatchedDataComponentMap(Map.of());

    <T> T get(DataComponentType<? extends T> type);
    Set<DataComponentType<?>> keySet();

    default <T> T getOrDefault(DataComponentType<? extends T> type, T fallback) {
        T value = get(type);
        return value != null ? value : fallback;
    }
    default boolean has(DataComponentType<?> type) { return keySet().contains(type); }
}
