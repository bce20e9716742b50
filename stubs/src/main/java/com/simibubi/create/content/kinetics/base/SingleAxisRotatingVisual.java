// Stand-in for Create's SingleAxisRotatingVisual.
package com.simibubi.create.content.kinetics.base;

import dev.engine_room.flywheel.api.model.Model;
import dev.engine_room.flywheel.api.visualization.VisualizationContext;
import dev.engine_room.flywheel.lib.model.Models;
import dev.engine_room.flywheel.lib.model.baked.PartialModel;
import dev.engine_room.flywheel.lib.visual.AbstractBlockEntityVisual;
import dev.engine_room.flywheel.lib.visualization.SimpleBlockEntityVisualizer;

// One model turning about the block's rotation axis at the block entity's speed.
public class SingleAxisRotatingVisual<T extends KineticBlockEntity> extends AbstractBlockEntityVisual<T> {
    protected final RotatingInstance rotatingModel;

    public SingleAxisRotatingVisual(VisualizationContext context, T blockEntity, float partialTick, Model model) {
        super(context, blockEntity, partialTick);
        rotatingModel = context.instancerProvider().instancer(RotatingInstance.TYPE, model).createInstance();
        setupModel();
    }

    public static <T extends KineticBlockEntity> SimpleBlockEntityVisualizer.Factory<T> of(PartialModel partial) {
        return (context, be, partialTick) -> new SingleAxisRotatingVisual<>(context, be, partialTick, Models.partial(partial));
    }

    @Override
    public void update(float partialTick) { setupModel(); }

    /**
     * Only the axis and speed are set here, whereas Create's visual also positions the instance
     * and turns it toward the axis.
     */
    private void setupModel() {
        rotatingModel.setup(((IRotate) blockState.getBlock()).getRotationAxis(blockState), blockEntity.getSpeed()).setChanged();
    }

    @Override
    protected void _delete() { rotatingModel.delete(); }
}
