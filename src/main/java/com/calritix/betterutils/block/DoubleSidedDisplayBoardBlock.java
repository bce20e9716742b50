package com.calritix.betterutils.block;

import com.calritix.betterutils.ModBlockEntityTypes;
import com.simibubi.create.content.trains.display.FlapDisplayBlock;
import com.simibubi.create.content.trains.display.FlapDisplayBlockEntity;

import net.minecraft.world.level.block.entity.BlockEntityType;

/**
 * Create's display board (HORIZONTAL_FACING, UP, DOWN) with its own block entity, which the
 * renderer also draws on the back.
 */
public class DoubleSidedDisplayBoardBlock extends FlapDisplayBlock {
    public DoubleSidedDisplayBoardBlock(Properties properties) {
        super(properties);
    }

    @Override
    public BlockEntityType<? extends FlapDisplayBlockEntity> getBlockEntityType() {
        // Returning this mod's type makes placed boards get the block entity that is drawn on the
        // back too, not Create's own.
        return ModBlockEntityTypes.DOUBLE_SIDED_DISPLAY_BOARD.get();
    }
}
