// Stand-in for Minecraft's net.minecraft.server.packs.resources.ResourceManager: the stand-in has no resource packs.
package net.minecraft.server.packs.resources;

public interface ResourceManager {
}
