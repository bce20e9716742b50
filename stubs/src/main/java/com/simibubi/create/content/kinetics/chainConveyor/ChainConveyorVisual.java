// Stand-in for Create's ChainConveyorVisual.
package com.simibubi.create.content.kinetics.chainConveyor;

import com.simibubi.create.AllPartialModels;
import com.simibubi.create.content.kinetics.base.SingleAxisRotatingVisual;

import dev.engine_room.flywheel.api.visual.DynamicVisual;
import dev.engine_room.flywheel.api.visualization.VisualizationContext;
import dev.engine_room.flywheel.lib.instance.*;
import dev.engine_room.flywheel.lib.model.Models;
import dev.engine_room.flywheel.lib.model.baked.PartialModel;

import java.util.*;

import net.minecraft.core.BlockPos;

// The turning shaft plus guards: index 0 around the wheel, then one per connection with stats.
public class ChainConveyorVisual extends SingleAxisRotatingVisual<ChainConveyorBlockEntity> implements DynamicVisual {
    private final List<TransformedInstance> guards = new ArrayList<>();

    public ChainConveyorVisual(VisualizationContext context, ChainConveyorBlockEntity blockEntity, float partialTick) {
        super(context, blockEntity, partialTick, Models.partial(AllPartialModels.SHAFT_HALF));
        setupGuards();
    }

    @Override
    public void update(float partialTick) { super.update(partialTick); }

    protected void setupGuards() {
        guards.forEach(TransformedInstance::delete);
        guards.clear();
        blockEntity.prepareStats();
        guards.add(guard(AllPartialModels.CHAIN_CONVEYOR_GUARD).translate(visualPos));
        for (BlockPos c : blockEntity.connections)
            if (blockEntity.connectionStats.get(c) != null)
                guards.add(guard(AllPartialModels.CHAIN_CONVEYOR_SHAFT).translate(visualPos).center()
                    .rotateYDegrees(blockEntity.connectionStats.get(c).tangentAngle()).uncenter());
        guards.forEach(TransformedInstance::setChanged);
    }

    private TransformedInstance guard(PartialModel model) {
        return visualizationContext.instancerProvider().instancer(InstanceTypes.TRANSFORMED, Models.partial(model)).createInstance();
    }

    @Override
    public void beginFrame(DynamicVisual.Context ctx) { rotatingModel.rotationalSpeed = blockEntity.getSpeed(); }

    @Override
    protected void _delete() {
        super._delete();
        guards.forEach(TransformedInstance::delete);
    }
}
