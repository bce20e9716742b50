// Stand-in for Minecraft's RegistryAccess: all registries are the built-in ones.
package net.minecraft.core;

public interface RegistryAccess extends HolderLookup.Provider {
    Frozen BUILT_IN = new Frozen() {};

    interface Frozen extends RegistryAccess {}
}
