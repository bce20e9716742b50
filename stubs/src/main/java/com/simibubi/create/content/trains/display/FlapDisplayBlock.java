// Stand-in for Create's FlapDisplayBlock.
package com.simibubi.create.content.trains.display;

import com.simibubi.create.content.kinetics.base.KineticBlock;
import com.simibubi.create.foundation.block.IBE;

import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;

// UP and DOWN tell whether the board joins the boards above and below; rotation comes from the side.
public abstract class FlapDisplayBlock extends KineticBlock implements IBE<FlapDisplayBlockEntity> {
    public static final DirectionProperty HORIZONTAL_FACING = BlockStateProperties.HORIZONTAL_FACING;
    public static final BooleanProperty UP = BlockStateProperties.UP, DOWN = BlockStateProperties.DOWN;

    public FlapDisplayBlock(Properties properties) {
        super(properties);
        registerDefaultState(defaultBlockState().setValue(UP, false).setValue(DOWN, false));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) { builder.add(HORIZONTAL_FACING, UP, DOWN); }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        return defaultBlockState().setValue(HORIZONTAL_FACING, context.getHorizontalDirection().getOpposite());
    }

    @Override
    public Direction.Axis getRotationAxis(BlockState state) { return state.getValue(HORIZONTAL_FACING).getClockWise().getAxis(); }

    /**
     * This stub is abstract and leaves getBlockEntityType to subclasses, while Create's
     * FlapDisplayBlock is concrete and returns its own display board type.
     */
    @Override
    public Class<FlapDisplayBlockEntity> getBlockEntityClass() { return FlapDisplayBlockEntity.class; }
}
