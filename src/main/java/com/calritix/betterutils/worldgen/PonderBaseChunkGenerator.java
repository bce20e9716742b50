package com.calritix.betterutils.worldgen;

import com.mojang.serialization.MapCodec;

import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.WorldGenRegion;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.NoiseColumn;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.biome.BiomeManager;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.RandomState;
import net.minecraft.world.level.levelgen.blending.Blender;

/**
 * A flat world of one checkered plate at y 0 and air everywhere else, like the floor of a Ponder
 * scene, for building and recording scenes in.
 */
public class PonderBaseChunkGenerator extends ChunkGenerator {
    /** Only the biome source is saved; the plate itself has no settings. */
    public static final MapCodec<PonderBaseChunkGenerator> CODEC = BiomeSource.CODEC.fieldOf("biome_source")
            .xmap(PonderBaseChunkGenerator::new, PonderBaseChunkGenerator::getBiomeSource);

    /**
     * getBaseHeight and getBaseColumn both build on this, so moving the plate moves them too.
     */
    private static final int PLATE_Y = 0;

    public PonderBaseChunkGenerator(BiomeSource biomeSource) {
        super(biomeSource);
    }

    /** Alternating single blocks, so distances on the plate can be counted by eye. */
    private static BlockState plateAt(int x, int z) {
        // This uses & 1 rather than % 2 so negative sums alternate as well: (-3) & 1 is 1, while
        // -3 % 2 is -1.
        return ((x + z) & 1) == 0
                ? Blocks.WHITE_CONCRETE.defaultBlockState()
                : Blocks.LIGHT_GRAY_CONCRETE.defaultBlockState();
    }

    @Override
    protected MapCodec<? extends ChunkGenerator> codec() {
        return CODEC;
    }

    @Override
    public CompletableFuture<ChunkAccess> fillFromNoise(Blender blender, RandomState randomState,
            StructureManager structureManager, ChunkAccess chunk) {
        ChunkPos chunkPos = chunk.getPos();
        BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();
        // One layer covering the chunk's 16 by 16 columns, at PLATE_Y only.
        for (int x = chunkPos.getMinBlockX(); x < chunkPos.getMinBlockX() + 16; x++) {
            for (int z = chunkPos.getMinBlockZ(); z < chunkPos.getMinBlockZ() + 16; z++)
                chunk.setBlockState(pos.set(x, PLATE_Y, z), plateAt(x, z), false);
        }
        // All the work is done synchronously above, so the future is already complete.
        return CompletableFuture.completedFuture(chunk);
    }

    @Override
    public int getBaseHeight(int x, int z, Heightmap.Types type, LevelHeightAccessor level, RandomState randomState) {
        // The first free block is right above the plate.
        return PLATE_Y + 1;
    }

    @Override
    public NoiseColumn getBaseColumn(int x, int z, LevelHeightAccessor level, RandomState randomState) {
        // A column reads as air outside the blocks it holds, so it only needs the plate block.
        return new NoiseColumn(PLATE_Y, new BlockState[] { plateAt(x, z) });
    }

    // No caves, surface, mobs or sea: the plate is all there is.
    @Override
    public void applyCarvers(WorldGenRegion level, long seed, RandomState randomState, BiomeManager biomeManager,
            StructureManager structureManager, ChunkAccess chunk, GenerationStep.Carving step) {
    }

    @Override
    public void buildSurface(WorldGenRegion level, StructureManager structureManager, RandomState randomState,
            ChunkAccess chunk) {
    }

    @Override
    public void spawnOriginalMobs(WorldGenRegion level) {
    }

    @Override
    public int getGenDepth() {
        // Together with getMinY this spans y -64 to 319, since -64 + 384 = 320 levels.
        return 384;
    }

    @Override
    public int getSeaLevel() {
        // This lies below the plate, and since nothing fills water, no sea appears.
        return -63;
    }

    @Override
    public int getMinY() {
        return -64;
    }

    @Override
    public void addDebugScreenInfo(List<String> info, RandomState randomState, BlockPos pos) {
    }
}
