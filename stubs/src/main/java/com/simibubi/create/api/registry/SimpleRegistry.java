// Stand-in for Create's attachment registries (block/item -> value).
package com.simibubi.create.api.registry;

import java.util.*;

public class SimpleRegistry<K, V> {
    private final Map<K, V> values = new LinkedHashMap<>();

    public void register(K key, V value) { values.put(key, value); }

    public V get(K key) { return values.get(key); }

    // Several values per key, in the order added.
    public static class Multi<K, V> {
        private final Map<K, List<V>> values = new LinkedHashMap<>();

        public void add(K key, V value) { values.computeIfAbsent(key, k -> new ArrayList<>()).add(value); }

        public List<V> get(K key) { return values.getOrDefault(key, List.of()); }
    }
}
