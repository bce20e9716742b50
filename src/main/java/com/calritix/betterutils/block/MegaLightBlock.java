package com.calritix.betterutils.block;

import com.calritix.betterutils.ModBlockEntityTypes;
import com.calritix.betterutils.blockentity.MegaLightBlockEntity;
import com.simibubi.create.content.kinetics.base.KineticBlock;
import com.simibubi.create.foundation.block.IBE;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

/**
 * A lamp driven by a vertical shaft below it; how bright it shines is decided by its block
 * entity's speed, not by its state.
 */
public class MegaLightBlock extends KineticBlock implements IBE<MegaLightBlockEntity> {
    public MegaLightBlock(Properties properties) {
        super(properties);
    }

    @Override
    public Direction.Axis getRotationAxis(BlockState state) {
        // The Y axis matches the one shaft connection, at the bottom face.
        return Direction.Axis.Y;
    }

    @Override
    public boolean hasShaftTowards(LevelReader world, BlockPos pos, BlockState state, Direction face) {
        // Only the bottom face connects, so a shaft above or beside the light does not drive it.
        return face == Direction.DOWN;
    }

    /**
     * Asked per position, so the light engine sees the current speed once the block entity calls
     * checkBlock after a speed change.
     */
    @Override
    public int getLightEmission(BlockState state, BlockGetter level, BlockPos pos) {
        // Gives 0 when the block entity is missing or of another type, for example before it
        // exists or in a reader that holds no block entities.
        return level.getBlockEntity(pos) instanceof MegaLightBlockEntity light ? light.getDynamicLightLevel() : 0;
    }

    @Override
    public Class<MegaLightBlockEntity> getBlockEntityClass() {
        return MegaLightBlockEntity.class;
    }

    @Override
    public BlockEntityType<? extends MegaLightBlockEntity> getBlockEntityType() {
        return ModBlockEntityTypes.MEGA_LIGHT.get();
    }
}
