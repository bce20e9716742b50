// Stand-in for Create's SplitShaftVisual: a turning shaft.
package com.simibubi.create.content.kinetics.transmission;

import com.simibubi.create.AllPartialModels;
import com.simibubi.create.content.kinetics.base.SingleAxisRotatingVisual;

import dev.engine_room.flywheel.api.visualization.VisualizationContext;
import dev.engine_room.flywheel.lib.model.Models;

public class SplitShaftVisual extends SingleAxisRotatingVisual<SplitShaftBlockEntity> {
    public SplitShaftVisual(VisualizationContext context, SplitShaftBlockEntity blockEntity, float partialTick) {
        // Only one half is drawn here, unscaled, whereas Create draws both halves, each at its own
        // modifier.
        super(context, blockEntity, partialTick, Models.partial(AllPartialModels.SHAFT_HALF));
    }
}
