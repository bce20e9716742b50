/*
 * Draws the hatch and tray on the block entity renderer path, and only when the level cannot be
 * visualized by Flywheel. In that case each part is a cached partial model, picked per block
 * entity, that is rotated about the block centre to the FACING of the state. The tray is also
 * pushed out along that direction by the interpolated tray offset. getTrayModel and the rotation
 * order are shared with InvertedPackagerVisual, so both paths place the parts the same way.
 */
package com.calritix.betterutils.client.render;

import com.calritix.betterutils.blockentity.InvertedRepackagerBlockEntity;
import com.calritix.betterutils.client.ModPartialModels;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.simibubi.create.content.logistics.packager.PackagerBlock;
import com.simibubi.create.content.logistics.packager.PackagerBlockEntity;
import com.simibubi.create.foundation.blockEntity.renderer.SmartBlockEntityRenderer;

import dev.engine_room.flywheel.api.visualization.VisualizationManager;
import dev.engine_room.flywheel.lib.model.baked.PartialModel;

import net.createmod.catnip.math.AngleHelper;
import net.createmod.catnip.render.CachedBuffers;
import net.createmod.catnip.render.SuperByteBuffer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Draws the inverted packager's hatch and tray from ModPartialModels where Flywheel cannot; where
 * it can, InvertedPackagerVisual draws them.
 */
public class InvertedPackagerRenderer extends SmartBlockEntityRenderer<PackagerBlockEntity> {
    public InvertedPackagerRenderer(BlockEntityRendererProvider.Context context) {
        super(context);
    }

    /**
     * The re-packager has the defrag tray, like Create's re-packager; the hatches are the same
     * for both.
     */
    public static PartialModel getTrayModel(PackagerBlockEntity be) {
        // Any block entity that is not an InvertedRepackagerBlockEntity, including a plain
        // PackagerBlockEntity, gets the packager tray.
        return be instanceof InvertedRepackagerBlockEntity
                ? ModPartialModels.INVERTED_REPACKAGER_TRAY
                : ModPartialModels.INVERTED_PACKAGER_TRAY;
    }

    @Override
    protected void renderSafe(PackagerBlockEntity be, float partialTicks, PoseStack ms, MultiBufferSource buffer,
            int light, int overlay) {
        // The base rendering runs first, so it still happens when Flywheel takes over the parts
        // below.
        super.renderSafe(be, partialTicks, ms, buffer, light, overlay);
        // With visualization support the visual draws the hatch and tray, and drawing them here as
        // well would render them twice.
        if (VisualizationManager.supportsVisualization(be.getLevel()))
            return;

        BlockState state = be.getBlockState();
        // The state must carry PackagerBlock.FACING, or getValue throws.
        Direction facing = state.getValue(PackagerBlock.FACING);
        VertexConsumer vc = buffer.getBuffer(RenderType.cutoutMipped());
        // The tray slides out through the front while a package comes out or goes in.
        float tray = be.getTrayOffset(partialTicks);

        // The hatch gets no shift and is only rotated.
        turnToFacing(CachedBuffers.partial(ModPartialModels.getHatchModel(be), state), facing)
                .light(light)
                .renderInto(ms, vc);
        // The shift is composed before the rotation, so it moves the tray along the world
        // direction of facing. For EAST with an offset of 0.5, the tray moves 0.5 along +x.
        turnToFacing(CachedBuffers.partial(getTrayModel(be), state)
                .translate(facing.getStepX() * tray, facing.getStepY() * tray, facing.getStepZ() * tray), facing)
                .light(light)
                .renderInto(ms, vc);
    }

    /**
     * center pivots the rotation on the block middle. Yaw from horizontalAngle is applied before
     * pitch from verticalAngle, which lets up and down facings tilt after turning.
     * InvertedPackagerVisual.place must keep this same order.
     */
    private static SuperByteBuffer turnToFacing(SuperByteBuffer part, Direction facing) {
        return part.center()
                .rotateYDegrees(AngleHelper.horizontalAngle(facing))
                .rotateXDegrees(AngleHelper.verticalAngle(facing))
                .uncenter();
    }
}
