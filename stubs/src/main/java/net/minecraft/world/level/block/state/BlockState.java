// Stand-in for Minecraft's BlockState: a block with property values.
package net.minecraft.world.level.block.state;

import java.util.*;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;

public class BlockState extends BlockBehaviour.BlockStateBase {
    private final Map<Property<?>, Comparable<?>> values;

    public BlockState(Block owner, Map<Property<?>, Comparable<?>> values) {
        super(owner);
        this.values = values;
    }

    public boolean hasProperty(Property<?> p) { return values.containsKey(p); }

    public <T extends Comparable<T>> T getValue(Property<T> p) {
        if (!hasProperty(p)) throw new IllegalArgumentException("Cannot get property " + p + " as it does not exist in " + getBlock());
        return p.getValueClass().cast(values.get(p));
    }

    public <T extends Comparable<T>> Optional<T> getOptionalValue(Property<T> p) {
        return hasProperty(p) ? Optional.of(getValue(p)) : Optional.empty();
    }

    public <T extends Comparable<T>, V extends T> BlockState setValue(Property<T> p, V value) {
        if (!hasProperty(p) || !p.getPossibleValues().contains(value))
            throw new IllegalArgumentException("Cannot set property " + p + " to " + value + " on " + getBlock());
        Map<Property<?>, Comparable<?>> next = new LinkedHashMap<>(values);
        next.put(p, value);
        return getBlock().getStateDefinition().get(next);
    }

    /** Moves the property to its next possible value, wrapping around. */
    public <T extends Comparable<T>> BlockState cycle(Property<T> p) {
        List<T> all = new ArrayList<>(p.getPossibleValues());
        return setValue(p, all.get((all.indexOf(getValue(p)) + 1) % all.size()));
    }

    /**
     * Prints the value map as {name=value, ...}, with each value's own toString, where the game
     * prints [name=value,...] using each property's value name.
     */
    @Override public String toString() { return getBlock() + (values.isEmpty() ? "" : values.toString()); }
}
