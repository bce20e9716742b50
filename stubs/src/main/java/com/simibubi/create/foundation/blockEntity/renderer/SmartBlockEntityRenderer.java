// Stand-in for Create's SmartBlockEntityRenderer: calls renderSafe for block entities in a level; draws nothing itself.
package com.simibubi.create.foundation.blockEntity.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.*;
import net.minecraft.world.level.block.entity.BlockEntity;

public class SmartBlockEntityRenderer<T extends BlockEntity> implements BlockEntityRenderer<T> {
    public SmartBlockEntityRenderer(BlockEntityRendererProvider.Context context) {}

    @Override
    public void render(T be, float partialTicks, PoseStack ms, MultiBufferSource buffer, int light, int overlay) {
        if (be.hasLevel())
            renderSafe(be, partialTicks, ms, buffer, light, overlay);
    }

    /**
     * Empty here; Create's version draws behaviour overlays such as filter and link slots.
     */
    protected void renderSafe(T be, float partialTicks, PoseStack ms, MultiBufferSource buffer, int light, int overlay) {}
}
