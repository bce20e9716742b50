// Stand-in for Create's PackagerRenderer: draws nothing.
package com.simibubi.create.content.logistics.packager;

import com.simibubi.create.foundation.blockEntity.renderer.SmartBlockEntityRenderer;

import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;

public class PackagerRenderer extends SmartBlockEntityRenderer<PackagerBlockEntity> {
    public PackagerRenderer(BlockEntityRendererProvider.Context context) { super(context); }

    // The hatch stands open while a package waits.
    public static boolean isHatchOpen(PackagerBlockEntity be) { return !be.getHeldBox().isEmpty(); }
}
