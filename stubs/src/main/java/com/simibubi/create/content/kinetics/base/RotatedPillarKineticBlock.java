// Stand-in for Create's RotatedPillarKineticBlock: a kinetic block turning about its AXIS.
package com.simibubi.create.content.kinetics.base;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;

public abstract class RotatedPillarKineticBlock extends KineticBlock {
    /**
     * Nothing sets AXIS on placement here, whereas Create picks it when the block is placed.
     */
    public static final EnumProperty<Direction.Axis> AXIS = BlockStateProperties.AXIS;

    public RotatedPillarKineticBlock(Properties properties) { super(properties); }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) { builder.add(AXIS); }

    @Override
    public Direction.Axis getRotationAxis(BlockState state) { return state.getValue(AXIS); }
}
