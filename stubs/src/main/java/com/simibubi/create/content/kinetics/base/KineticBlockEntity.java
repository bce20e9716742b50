// Stand-in for Create's KineticBlockEntity.
package com.simibubi.create.content.kinetics.base;

import com.simibubi.create.api.equipment.goggles.IHaveGoggleInformation;
import com.simibubi.create.foundation.blockEntity.SmartBlockEntity;
import com.simibubi.create.foundation.blockEntity.behaviour.BlockEntityBehaviour;

import java.util.List;

import net.minecraft.core.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

// A rotating block: its speed (RPM) and the position its rotation comes from.
public class KineticBlockEntity extends SmartBlockEntity implements IHaveGoggleInformation {
    protected float speed;
    protected BlockPos source;
    public boolean overStressed;

    public KineticBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { super(type, pos, state); }

    @Override
    public void addBehaviours(List<BlockEntityBehaviour> behaviours) {}

    public float getSpeed() { return overStressed ? 0 : speed; }

    public void setSpeed(float speed) {
        if (this.speed != speed) {
            this.speed = speed;
            notifyUpdate();
        }
    }

    public boolean hasSource() { return source != null; }

    public void setSource(BlockPos source) { this.source = source; }

    public boolean isOverStressed() { return overStressed; }

    /**
     * Any nonzero speed passes here, whereas Create also checks the speed against the block's
     * minimum required SpeedLevel.
     */
    public boolean isSpeedRequirementFulfilled() { return getSpeed() != 0; }

    @Override
    protected void write(CompoundTag tag, HolderLookup.Provider registries, boolean clientPacket) {
        tag.putFloat("Speed", speed);
        if (source != null)
            tag.putLong("Source", source.asLong());
    }

    @Override
    protected void read(CompoundTag tag, HolderLookup.Provider registries, boolean clientPacket) {
        speed = tag.getFloat("Speed");
        source = tag.contains("Source") ? BlockPos.of(tag.getLong("Source")) : null;
    }
}
