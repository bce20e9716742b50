/*
 * Flywheel counterpart of InvertedPackagerRenderer. The constructor creates one transformed
 * instance for the hatch and one for the tray, then places both. Every frame the hatch model is
 * looked up again, and the hatch instance is rebuilt when it differs. The tray is also re-placed
 * each frame from the interpolated offset. hatch and hatchModel are the mutable state that
 * beginFrame, updateLight, crumbling and deletion all read.
 */
package com.calritix.betterutils.client.render;

import com.calritix.betterutils.client.ModPartialModels;
import com.simibubi.create.content.logistics.packager.PackagerBlock;
import com.simibubi.create.content.logistics.packager.PackagerBlockEntity;

import dev.engine_room.flywheel.api.instance.Instance;
import dev.engine_room.flywheel.api.visual.DynamicVisual;
import dev.engine_room.flywheel.api.visualization.VisualizationContext;
import dev.engine_room.flywheel.lib.instance.InstanceTypes;
import dev.engine_room.flywheel.lib.instance.TransformedInstance;
import dev.engine_room.flywheel.lib.model.Models;
import dev.engine_room.flywheel.lib.model.baked.PartialModel;
import dev.engine_room.flywheel.lib.visual.AbstractBlockEntityVisual;
import dev.engine_room.flywheel.lib.visual.SimpleDynamicVisual;

import java.util.function.Consumer;

import net.createmod.catnip.math.AngleHelper;
import net.minecraft.core.Direction;

/**
 * Flywheel instances of the inverted packager's hatch and tray, from ModPartialModels.
 */
public class InvertedPackagerVisual extends AbstractBlockEntityVisual<PackagerBlockEntity> implements SimpleDynamicVisual {
    /**
     * Final because the tray model depends only on the block entity's type, which does not change
     * for this visual.
     */
    private final TransformedInstance tray;
    private TransformedInstance hatch;
    /**
     * Kept so beginFrame can tell, by reference, when the hatch model has changed.
     */
    private PartialModel hatchModel;

    public InvertedPackagerVisual(VisualizationContext ctx, PackagerBlockEntity blockEntity, float partialTick) {
        super(ctx, blockEntity, partialTick);
        // hatchModel must be set before the first frame so that beginFrame does not rebuild an
        // identical hatch.
        hatchModel = ModPartialModels.getHatchModel(blockEntity);
        hatch = createPart(hatchModel);
        tray = createPart(InvertedPackagerRenderer.getTrayModel(blockEntity));
        place(hatch, 0);
        place(tray, blockEntity.getTrayOffset(partialTick));
    }

    /**
     * Each call makes a new instance, and the caller must delete it.
     */
    private TransformedInstance createPart(PartialModel model) {
        return instancerProvider().instancer(InstanceTypes.TRANSFORMED, Models.partial(model)).createInstance();
    }

    /**
     * Turned the same way as InvertedPackagerRenderer turns the parts, after shifting them
     * {@code shift} blocks out through the front.
     */
    private void place(TransformedInstance part, float shift) {
        Direction facing = blockState.getValue(PackagerBlock.FACING);
        // The transform is reset first so that repeated calls each frame replace the pose instead
        // of stacking on it. visualPos is added because instances are placed in visualization
        // space rather than block-local space.
        part.setIdentityTransform()
                .translate(visualPos.getX() + facing.getStepX() * shift, visualPos.getY() + facing.getStepY() * shift,
                        visualPos.getZ() + facing.getStepZ() * shift)
                .center()
                .rotateYDegrees(AngleHelper.horizontalAngle(facing))
                .rotateXDegrees(AngleHelper.verticalAngle(facing))
                .uncenter();
        // Without setChanged the new transform would not reach the GPU.
        part.setChanged();
    }

    @Override
    public void beginFrame(DynamicVisual.Context ctx) {
        // Opening and closing swaps the hatch's model, so its instance is made anew.
        PartialModel model = ModPartialModels.getHatchModel(blockEntity);
        if (model != hatchModel) {
            hatchModel = model;
            // The old instance is deleted before being replaced, or it would keep drawing next to
            // the new one.
            hatch.delete();
            hatch = createPart(model);
            place(hatch, 0);
            // The fresh instance is lit right away, because updateLight only runs on light
            // changes.
            relight(hatch);
        }
        // The tray is moved every frame, not only on change, since its offset is interpolated by
        // partial tick.
        place(tray, blockEntity.getTrayOffset(ctx.partialTick()));
    }

    @Override
    public void updateLight(float partialTick) {
        // Reads the current hatch field, so a hatch rebuilt in beginFrame is included.
        relight(hatch, tray);
    }

    @Override
    public void collectCrumblingInstances(Consumer<Instance> consumer) {
        // Both parts show the block-breaking overlay.
        consumer.accept(hatch);
        consumer.accept(tray);
    }

    @Override
    protected void _delete() {
        // Frees whichever hatch instance is current at the time, plus the tray.
        hatch.delete();
        tray.delete();
    }
}
