// Stand-in for Minecraft's PatchedDataComponentMap: the changeable components of a stack.
package net.minecraft.core.component;

import java.util.*;

public class PatchedDataComponentMap implements DataComponentMap {
    private final Map<DataComponentType<?>, Object> values;

    public PatchedDataComponentMap() { this(new LinkedHashMap<>()); }

    PatchedDataComponentMap(Map<DataComponentType<?>, Object> values) { this.values = values; }

    @SuppressWarnings("unchecked")
    @Override public <T> T get(DataComponentType<? extends T> type) { return (T) values.get(type); }
    @Override public Set<DataComponentType<?>> keySet() { return values.keySet(); }

    /** Null removes the value; returns the old one. */
    @SuppressWarnings("unchecked")
    public <T> T set(DataComponentType<? super T> type, T value) { return (T) (value == null ? values.remove(type) : values.put(type, value)); }

    @SuppressWarnings("unchecked")
    public <T> T remove(DataComponentType<? extends T> type) { return (T) values.remove(type); }

    public PatchedDataComponentMap copy() { return new PatchedDataComponentMap(new LinkedHashMap<>(values)); }

    @Override public boolean equals(Object o) { return o instanceof PatchedDataComponentMap m && m.values.equals(values); }
    @Override public int hashCode() { return values.hashCode(); }
    @Override public String toString() { return values.toString(); }
}
