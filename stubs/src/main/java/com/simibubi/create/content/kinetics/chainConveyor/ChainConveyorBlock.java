// Stand-in for Create's ChainConveyorBlock; here it carries FACING (stock orientation DOWN), which
// the mod's chain drive turns its parts to.
package com.simibubi.create.content.kinetics.chainConveyor;

import com.simibubi.create.AllBlockEntityTypes;
import com.simibubi.create.content.kinetics.base.KineticBlock;
import com.simibubi.create.foundation.block.IBE;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;

public class ChainConveyorBlock extends KineticBlock implements IBE<ChainConveyorBlockEntity> {
    public static final DirectionProperty FACING = BlockStateProperties.FACING;

    public ChainConveyorBlock(Properties properties) {
        super(properties);
        registerDefaultState(defaultBlockState().setValue(FACING, Direction.DOWN));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) { builder.add(FACING); }

    /**
     * The axis follows FACING here and is Y by default through DOWN, whereas Create's chain
     * conveyor always turns about Y.
     */
    @Override
    public Direction.Axis getRotationAxis(BlockState state) { return state.getValue(FACING).getAxis(); }

    @Override
    public Class<ChainConveyorBlockEntity> getBlockEntityClass() { return ChainConveyorBlockEntity.class; }

    @Override
    public BlockEntityType<? extends ChainConveyorBlockEntity> getBlockEntityType() { return AllBlockEntityTypes.CHAIN_CONVEYOR.get(); }
}
