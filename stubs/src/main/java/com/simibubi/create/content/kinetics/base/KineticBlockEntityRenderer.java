// Stand-in for Create's KineticBlockEntityRenderer.
package com.simibubi.create.content.kinetics.base;

import com.simibubi.create.foundation.blockEntity.renderer.SmartBlockEntityRenderer;

import net.createmod.catnip.animation.AnimationTickHolder;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.core.*;

public class KineticBlockEntityRenderer<T extends KineticBlockEntity> extends SmartBlockEntityRenderer<T> {
    public KineticBlockEntityRenderer(BlockEntityRendererProvider.Context context) { super(context); }

    // Angle in radians: 0.3 degrees per tick per RPM; every other block is offset so neighbours mesh.
    public static float getAngleForBe(KineticBlockEntity be, BlockPos pos, Direction.Axis axis) {
        // Ignores axis; Create offsets using only coordinates across it.
        float offset = (pos.getX() + pos.getY() + pos.getZ()) % 2 == 0 ? 0 : 22.5f;
        return (float) Math.toRadians((AnimationTickHolder.getRenderTime(be.getLevel()) * be.getSpeed() * .3f + offset) % 360);
    }
}
