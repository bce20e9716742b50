/*
 * A clutch whose non-source faces turn only while the block state is POWERED.
 */
package com.calritix.betterutils.blockentity;

import com.calritix.betterutils.ModBlockEntityTypes;
import com.simibubi.create.content.kinetics.transmission.ClutchBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

public class InvertedClutchBlockEntity extends ClutchBlockEntity {

    public InvertedClutchBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntityTypes.INVERTED_CLUTCH.get(), pos, state);
    }

    @Override
    public float getRotationSpeedModifier(Direction face) {
        // With no source, on the source face itself, or while powered, the modifier is 1. Only an
        // unpowered clutch with a source stops the other faces by returning 0.
        if (!hasSource() || face == getSourceFacing() || getBlockState().getValue(BlockStateProperties.POWERED)) {
            return 1;
        }
        return 0;
    }
}
