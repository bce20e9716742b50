// Stand-in for Minecraft's BiomeSource: biomes are not modelled, so every source is
// the same single-biome one, saved by name.
package net.minecraft.world.level.biome;

import com.mojang.serialization.Codec;

public class BiomeSource {
    public static final Codec<BiomeSource> CODEC = Codec.STRING.xmap(name -> new BiomeSource(), source -> "minecraft:fixed");
}
