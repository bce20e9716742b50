// Stand-in for Create's DisplayLinkContext.
package com.simibubi.create.content.redstone.displayLink;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;

public record DisplayLinkContext(Level level, DisplayLinkBlockEntity blockEntity) {
    public BlockEntity getSourceBlockEntity() { return level.getBlockEntity(blockEntity.getSourcePosition()); }

    public BlockEntity getTargetBlockEntity() { return level.getBlockEntity(blockEntity.getTargetPosition()); }

    public CompoundTag sourceConfig() { return blockEntity.sourceConfig; }
}
