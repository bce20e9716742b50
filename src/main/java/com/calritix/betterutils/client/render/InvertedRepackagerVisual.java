package com.calritix.betterutils.client.render;

import com.calritix.betterutils.blockentity.InvertedRepackagerBlockEntity;

import dev.engine_room.flywheel.api.visualization.VisualizationContext;

/**
 * The inverted packager's visual; the tray and hatch models are already picked by block entity.
 */
public class InvertedRepackagerVisual extends InvertedPackagerVisual {
    /**
     * This narrows the block entity to the re-packager; the parent picks the hatch and tray models
     * from it.
     */
    public InvertedRepackagerVisual(VisualizationContext ctx, InvertedRepackagerBlockEntity blockEntity, float partialTick) {
        super(ctx, blockEntity, partialTick);
    }
}
