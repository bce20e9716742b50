// Stand-in for Minecraft's BiomeManager: biomes are not modelled.
package net.minecraft.world.level.biome;

public class BiomeManager {
}
