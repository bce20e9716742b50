// Stand-in for Minecraft's NonNullList: a list refusing null; sized ones clear to their default.
package net.minecraft.core;

import java.util.*;

public class NonNullList<E> extends ArrayList<E> {
    private final E defaultValue;

    private NonNullList(E defaultValue) { this.defaultValue = defaultValue; }

    public static <E> NonNullList<E> create() { return new NonNullList<>(null); }

    /**
     * Stays growable, unlike Minecraft's fixed-size one.
     */
    public static <E> NonNullList<E> withSize(int size, E defaultValue) {
        NonNullList<E> list = new NonNullList<>(Objects.requireNonNull(defaultValue));
        for (int i = 0; i < size; i++) list.add(defaultValue);
        return list;
    }

    @Override public E set(int i, E value) { return super.set(i, Objects.requireNonNull(value)); }
    /**
     * Unlike Minecraft's, add(int, E) and addAll accept null here.
     */
    @Override public boolean add(E value) { return super.add(Objects.requireNonNull(value)); }

    @Override public void clear() {
        if (defaultValue == null) super.clear();
        else replaceAll(e -> defaultValue);
    }
}
