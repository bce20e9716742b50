// Stand-in for Minecraft's net.minecraft.world.level.biome.BiomeManager: biomes are not modelled.
package net.minecraft.world.level.biome;

public class BiomeManager {
}
