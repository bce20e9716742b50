// Stand-in for Create's FlapDisplayBlockEntity.
package com.simibubi.create.content.trains.display;

import com.simibubi.create.content.kinetics.base.KineticBlockEntity;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

// One display board block. The controller (the top-left board) holds the lines of the whole
// display: two per block row, each as wide as xSize blocks.
public class FlapDisplayBlockEntity extends KineticBlockEntity {
    public List<FlapDisplayLayout> lines;
    public boolean isController;
    public int xSize = 1, ySize = 1;
    public DyeColor[] colour = new DyeColor[2];
    public boolean[] glowingLines = new boolean[2];
    public boolean[] manualLines = new boolean[2];

    public FlapDisplayBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { super(type, pos, state); }

    public List<FlapDisplayLayout> getLines() {
        if (lines == null) {
            lines = new ArrayList<>();
            for (int i = 0; i < ySize * 2; i++)
                lines.add(new FlapDisplayLayout(getMaxCharCount()));
        }
        return lines;
    }

    public int getMaxCharCount() { return (xSize * 32 - 4) / 7; }

    // The controller's flaps turn while the board rotates.
    @Override
    public void tick() {
        super.tick();
        if (isController && lines != null)
            lines.forEach(l -> l.getSections().forEach(s -> s.tick(isSpeedRequirementFulfilled())));
    }

    public void applyTextManually(int lineIndex, Component text) { applyText(lineIndex, text, true); }

    // `manual` marks lines set by hand (clipboard) rather than by a display link.
    public void applyText(int lineIndex, Component text, boolean manual) {
        if (lineIndex < 0 || lineIndex >= getLines().size())
            return;
        lines.get(lineIndex).getSections().get(0).setText(text);
        if (lineIndex < manualLines.length)
            manualLines[lineIndex] = manual;
        notifyUpdate();
    }

    public int getLineColor(int line) {
        DyeColor c = line < colour.length ? colour[line] : null;
        return c == null ? 0xFFFFFF : c.getTextColor();
    }

    public boolean isLineGlowing(int line) { return line < glowingLines.length && glowingLines[line]; }

    // Up through joined boards, then left (seen from the front) to the controller.
    public FlapDisplayBlockEntity getController() {
        BlockPos pos = worldPosition;
        Direction left = getBlockState().getValue(FlapDisplayBlock.HORIZONTAL_FACING).getClockWise();
        for (int i = 0; i < 128 && level.getBlockEntity(pos) instanceof FlapDisplayBlockEntity be; i++) {
            if (be.isController)
                return be;
            pos = level.getBlockState(pos).getValue(FlapDisplayBlock.UP) ? pos.above() : pos.relative(left);
        }
        return null;
    }

    /**
     * Only the controller flag and the size are saved in this stub; Create's board also stores its
     * lines, colours and glowing flags.
     */
    @Override
    protected void write(CompoundTag tag, HolderLookup.Provider registries, boolean clientPacket) {
        super.write(tag, registries, clientPacket);
        tag.putBoolean("Controller", isController);
        tag.putInt("XSize", xSize);
        tag.putInt("YSize", ySize);
    }

    @Override
    protected void read(CompoundTag tag, HolderLookup.Provider registries, boolean clientPacket) {
        super.read(tag, registries, clientPacket);
        isController = tag.getBoolean("Controller");
        xSize = Math.max(1, tag.getInt("XSize"));
        ySize = Math.max(1, tag.getInt("YSize"));
    }
}
