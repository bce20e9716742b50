/*
 * Icons drawn from Create's GUI icon atlas, which is 256 by 256 and split into 16 by 16 cells.
 * Each constant stores the top-left pixel of its cell, and render blits that cell at the given
 * screen position.
 */
package com.calritix.betterutils.client.gui;

import net.createmod.catnip.gui.element.ScreenElement;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public enum ModGuiIcons implements ScreenElement {

    /**
     * Cell at pixel (0, 16): first column, second row of the atlas.
     */
    I_CONFIRM(0, 16);

    private static final ResourceLocation ATLAS = ResourceLocation.fromNamespaceAndPath("create", "textures/gui/icons.png");
    private static final int ATLAS_SIZE = 256;
    private static final int ICON_SIZE = 16;

    private final int iconX;
    private final int iconY;

    ModGuiIcons(int iconX, int iconY) {
        this.iconX = iconX;
        this.iconY = iconY;
    }

    @Override
    public void render(GuiGraphics graphics, int x, int y) {
        // The full atlas size is passed so the source pixel coordinates are scaled against the
        // whole 256 by 256 texture.
        graphics.blit(ATLAS, x, y, this.iconX, this.iconY, ICON_SIZE, ICON_SIZE, ATLAS_SIZE, ATLAS_SIZE);
    }
}
