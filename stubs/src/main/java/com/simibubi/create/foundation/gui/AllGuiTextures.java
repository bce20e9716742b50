// Stand-in for Create's AllGuiTextures.
package com.simibubi.create.foundation.gui;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;

public enum AllGuiTextures {
    /**
     * Only this one texture is defined here; Create's enum defines many.
     */
    PLAYER_INVENTORY("player_inventory", 176, 108);

    public final ResourceLocation location;
    public final int width, height;

    AllGuiTextures(String file, int width, int height) {
        location = ResourceLocation.fromNamespaceAndPath("create", "textures/gui/" + file + ".png");
        this.width = width;
        this.height = height;
    }

    public void render(GuiGraphics graphics, int x, int y) { graphics.blit(location, x, y, 0, 0, width, height, 256, 256); }
}
