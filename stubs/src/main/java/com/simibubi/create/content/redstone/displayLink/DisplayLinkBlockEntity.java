// Stand-in for Create's DisplayLinkBlockEntity: every refresh interval it reads its source (the
// block it sits on) and writes the text into its target.
package com.simibubi.create.content.redstone.displayLink;

import com.simibubi.create.api.behaviour.display.*;
import com.simibubi.create.foundation.blockEntity.SmartBlockEntity;
import com.simibubi.create.foundation.blockEntity.behaviour.BlockEntityBehaviour;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockState;

public class DisplayLinkBlockEntity extends SmartBlockEntity {
    public DisplaySource activeSource;
    public BlockPos targetOffset = BlockPos.ZERO;
    public int targetLine;
    public CompoundTag sourceConfig = new CompoundTag();
    private int refreshTicks;

    public DisplayLinkBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    @Override
    public void addBehaviours(List<BlockEntityBehaviour> behaviours) {}

    public BlockPos getSourcePosition() {
        return worldPosition.relative(getBlockState().getValue(DisplayLinkBlock.FACING).getOpposite());
    }

    public BlockPos getTargetPosition() { return worldPosition.offset(targetOffset); }

    @Override
    public void tick() {
        super.tick();
        // Unlike Create, a redstone signal never pauses the refresh in this stub.
        if (!level.isClientSide() && ++refreshTicks >= (activeSource == null ? 100 : activeSource.getPassiveRefreshTicks())) {
            refreshTicks = 0;
            updateGatheredData();
        }
    }

    // Without a chosen source, the first one registered for the source block entity's type is used.
    public void updateGatheredData() {
        BlockEntity source = level.getBlockEntity(getSourcePosition());
        if (activeSource == null && source != null)
            activeSource = DisplaySource.BY_BLOCK_ENTITY.get(source.getType()).stream().findFirst().orElse(null);
        DisplayTarget target = DisplayTarget.BY_BLOCK.get(level.getBlockState(getTargetPosition()).getBlock());
        if (activeSource == null || target == null)
            return;
        DisplayLinkContext context = new DisplayLinkContext(level, this);
        target.acceptText(targetLine, activeSource.provideText(context, target.provideStats(context)), context);
    }
}
