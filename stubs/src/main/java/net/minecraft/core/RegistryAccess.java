// Stand-in for Minecraft's net.minecraft.core.RegistryAccess: all registries are the built-in ones.
package net.minecraft.core;

public interface RegistryAccess extends HolderLookup.Provider {
    Frozen BUILT_IN = new Frozen() {};

    interface Frozen extends RegistryAccess {}
}
