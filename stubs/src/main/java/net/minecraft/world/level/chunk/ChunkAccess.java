// Stand-in for Minecraft's ChunkAccess: a chunk being generated; its blocks go
// straight into the level it belongs to.
package net.minecraft.world.level.chunk;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.BlockState;
import org.jetbrains.annotations.Nullable;

public class ChunkAccess implements LevelHeightAccessor {
    private final ChunkPos pos;
    private final Level level;

    public ChunkAccess(ChunkPos pos, Level level) { this.pos = pos; this.level = level; }

    public ChunkPos getPos() { return pos; }
    public BlockState getBlockState(BlockPos p) { return level.getBlockState(p); }

    @Nullable public BlockState setBlockState(BlockPos p, BlockState state, boolean moving) {
        BlockState old = level.getBlockState(p);
        level.setBlock(p, state, 2);
        return old;
    }
}
