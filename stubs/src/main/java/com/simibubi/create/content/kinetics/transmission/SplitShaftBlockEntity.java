// Stand-in for Create's SplitShaftBlockEntity.
package com.simibubi.create.content.kinetics.transmission;

import com.simibubi.create.content.kinetics.base.KineticBlockEntity;

import net.minecraft.core.*;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

// A shaft in two halves: the half on side `face` turns at getSpeed() times the modifier.
public abstract class SplitShaftBlockEntity extends KineticBlockEntity {
    public SplitShaftBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { super(type, pos, state); }

    public abstract float getRotationSpeedModifier(Direction face);

    // The side facing the source (nearest by direction); null without a source.
    public Direction getSourceFacing() {
        if (source == null)
            return null;
        BlockPos d = source.subtract(worldPosition);
        Direction best = Direction.UP;
        for (Direction face : Direction.values())
            if (dot(face, d) > dot(best, d))
                best = face;
        return best;
    }

    private static int dot(Direction face, BlockPos d) {
        return face.getStepX() * d.getX() + face.getStepY() * d.getY() + face.getStepZ() * d.getZ();
    }
}
