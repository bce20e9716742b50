package com.calritix.betterutils.client.gui;

import com.calritix.betterutils.BetterUtils;

import net.createmod.catnip.gui.element.ScreenElement;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

/**
 * Pieces of the name-tag editor sheet, in the Stock Keeper style. The heights of the header, body
 * and footer must stay equal to NametagEditorUi's CATEGORY_* constants.
 */
@OnlyIn(Dist.CLIENT)
public enum ModGuiTextures implements ScreenElement {

    /**
     * Each constant is x, y, width and height in pixels on the sheet. The header, body and footer
     * stack down from y 0: 0 + 18 = 18, then 18 + 20 = 38.
     */
    STOCK_KEEPER_CATEGORY_HEADER(0, 0, 200, 18),
    /** The body tile, repeated once per body slice. */
    STOCK_KEEPER_CATEGORY(0, 18, 200, 20),
    STOCK_KEEPER_CATEGORY_FOOTER(0, 38, 200, 33),
    /**
     * Starts 12 px left of the 155 px text field and ends with the 16 px clear box, with 4 px
     * between them: 12 + 155 + 4 + 16 = 187.
     */
    STOCK_KEEPER_CATEGORY_ENTRY(0, 71, 187, 18),
    /**
     * Sits right of the 200 px wide header, at x 200 to 216.
     */
    STOCK_KEEPER_CATEGORY_SAYS(200, 0, 16, 16),
    BUTTON_HOVER(0, 89, 18, 18),
    BUTTON_DOWN(18, 89, 18, 18);

    private static final ResourceLocation SHEET =
            BetterUtils.id("textures/gui/nametag_editor.png");
    /**
     * blit divides the coordinates by this size, so every piece must fit within a 256 by 256
     * sheet.
     */
    private static final int SHEET_SIZE = 256;

    private final int startX;
    private final int startY;
    private final int width;
    private final int height;

    ModGuiTextures(int startX, int startY, int width, int height) {
        this.startX = startX;
        this.startY = startY;
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public void render(GuiGraphics graphics, int x, int y) {
        graphics.blit(SHEET, x, y, startX, startY, width, height, SHEET_SIZE, SHEET_SIZE);
    }
}
