// Stand-in for Create's ClutchBlockEntity.
package com.simibubi.create.content.kinetics.transmission;

import net.minecraft.core.*;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

// Passes rotation unless powered; the source side always turns.
public class ClutchBlockEntity extends SplitShaftBlockEntity {
    public ClutchBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { super(type, pos, state); }

    @Override
    public float getRotationSpeedModifier(Direction face) {
        return hasSource() && face != getSourceFacing() && getBlockState().getValue(BlockStateProperties.POWERED) ? 0 : 1;
    }
}
