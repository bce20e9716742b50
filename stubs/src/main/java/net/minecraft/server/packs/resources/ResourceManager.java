// Stand-in for Minecraft's ResourceManager: the stand-in has no resource packs.
package net.minecraft.server.packs.resources;

public interface ResourceManager {
}
