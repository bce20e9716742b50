/*
 * A flap display block entity under its own type that matches the base display except that tick
 * first calls getLines.
 */
package com.calritix.betterutils.blockentity;

import com.calritix.betterutils.ModBlockEntityTypes;
import com.simibubi.create.content.trains.display.FlapDisplayBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class DoubleSidedDisplayBoardBlockEntity extends FlapDisplayBlockEntity {
    public DoubleSidedDisplayBoardBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntityTypes.DOUBLE_SIDED_DISPLAY_BOARD.get(), pos, state);
    }

    @Override
    public void tick() {
        // Make sure the display lines exist before the base tick runs.
        getLines();
        super.tick();
    }
}
