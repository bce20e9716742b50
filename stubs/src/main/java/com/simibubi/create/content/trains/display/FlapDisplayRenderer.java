// Stand-in for Create's FlapDisplayRenderer: the front face draws nothing.
package com.simibubi.create.content.trains.display;

import com.simibubi.create.content.kinetics.base.KineticBlockEntityRenderer;

import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;

public class FlapDisplayRenderer extends KineticBlockEntityRenderer<FlapDisplayBlockEntity> {
    public FlapDisplayRenderer(BlockEntityRendererProvider.Context context) { super(context); }
}
