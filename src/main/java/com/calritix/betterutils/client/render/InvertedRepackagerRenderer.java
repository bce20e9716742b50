package com.calritix.betterutils.client.render;

import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;

/**
 * The inverted packager's renderer; getTrayModel already gives the re-packager its own tray.
 */
public class InvertedRepackagerRenderer extends InvertedPackagerRenderer {
    /**
     * This only passes the context on; all drawing is inherited.
     */
    public InvertedRepackagerRenderer(BlockEntityRendererProvider.Context context) {
        super(context);
    }
}
