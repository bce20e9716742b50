// Stand-in for Minecraft's WorldGenRegion: the stand-in generates no chunks around a region.
package net.minecraft.server.level;

public class WorldGenRegion {
}
