// Stand-in for Minecraft's StateDefinition: a block's properties and its
// interned states (one instance per combination of values, so states compare by identity like the game's).
package net.minecraft.world.level.block.state;

import java.util.*;
import java.util.function.BiFunction;

import net.minecraft.world.level.block.state.properties.Property;

public class StateDefinition<O, S> {
    private final O owner;
    private final Collection<Property<?>> properties;
    private final BiFunction<O, Map<Property<?>, Comparable<?>>, S> factory;
    private final Map<Map<Property<?>, Comparable<?>>, S> states = new HashMap<>();

    private StateDefinition(O owner, Collection<Property<?>> properties, BiFunction<O, Map<Property<?>, Comparable<?>>, S> factory) {
        this.owner = owner;
        this.properties = properties;
        this.factory = factory;
    }

    public Collection<Property<?>> getProperties() { return properties; }

    public List<S> getPossibleStates() {
        List<Map<Property<?>, Comparable<?>>> combos = List.of(Map.of());
        for (Property<?> p : properties)
            combos = combos.stream().flatMap(c -> p.getPossibleValues().stream().map(v -> {
                Map<Property<?>, Comparable<?>> m = new LinkedHashMap<>(c);
                m.put(p, v);
                return m;
            })).toList();
        return combos.stream().map(this::get).toList();
    }

    /** The state whose every property has its first possible value. */
    public S any() {
        Map<Property<?>, Comparable<?>> values = new LinkedHashMap<>();
        for (Property<?> p : properties) values.put(p, p.getPossibleValues().iterator().next());
        return get(values);
    }

    /** The one state with these values. */
    public synchronized S get(Map<Property<?>, Comparable<?>> values) {
        // States are made on the first request for each combination, where the game builds them
        // all when the definition is created.
        return states.computeIfAbsent(Collections.unmodifiableMap(new LinkedHashMap<>(values)), v -> factory.apply(owner, v));
    }

    public static class Builder<O, S> {
        private final O owner;
        private final Map<String, Property<?>> properties = new LinkedHashMap<>();

        public Builder(O owner) { this.owner = owner; }

        public Builder<O, S> add(Property<?>... props) {
            // A repeated name replaces the earlier property here; the game's builder throws on
            // duplicate names.
            for (Property<?> p : props) properties.put(p.getName(), p);
            return this;
        }

        public StateDefinition<O, S> create(BiFunction<O, Map<Property<?>, Comparable<?>>, S> factory) {
            return new StateDefinition<>(owner, properties.values(), factory);
        }
    }
}
