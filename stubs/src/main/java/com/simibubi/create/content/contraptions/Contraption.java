// Stand-in for Create's Contraption.
package com.simibubi.create.content.contraptions;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate.StructureBlockInfo;

// The blocks a contraption entity carries, by local position.
public class Contraption {
    protected Map<BlockPos, StructureBlockInfo> blocks = new LinkedHashMap<>();
    // Block entity data changed while moving, for clients (the mod reaches it by reflection).
    protected Map<BlockPos, CompoundTag> updateTags = new HashMap<>();
    // Counts the rebuilds of the client's render copy.
    public int clientResets;

    public Map<BlockPos, StructureBlockInfo> getBlocks() { return blocks; }

    public Map<BlockPos, CompoundTag> getUpdateTags() { return updateTags; }

    public void resetClientContraption() { clientResets++; }
}
