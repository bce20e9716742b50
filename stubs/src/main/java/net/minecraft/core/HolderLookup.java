// Stand-in for Minecraft's HolderLookup: here every lookup is of the built-in registries.
package net.minecraft.core;

public interface HolderLookup<T> {
    interface Provider {}
}
