package com.calritix.betterutils.client.sections;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.CreativeModeInventoryScreen;

/**
 * Draws coloured section-header banners at the top of each section's rows
 * in the creative tab.
 */
public class SectionBannerRenderer {

    private SectionBannerRenderer() {
    }

    /**
     * Renders a banner for every section whose header row is currently
     * visible on screen.
     */
    public static void render(GuiGraphics graphics, CreativeModeInventoryScreen screen) {
        // Offset from the screen's left and top edges to the first slot of the creative item grid.
        int gridX = screen.getGuiLeft() + 8;
        int gridY = screen.getGuiTop() + 17;

        for (int s = 0; s < GlyphSectionHandler.SECTIONS.size(); s++) {
            int visibleRow = GlyphSectionHandler.bannerRow(s);
            if (visibleRow < 0) continue;

            // Each visible row is one slot high, so the banner covers exactly the empty row set
            // aside for it.
            int y = gridY + visibleRow * GlyphSectionHandler.SLOT_SIZE;
            GlyphSection section = GlyphSectionHandler.SECTIONS.get(s);

            // Fills the full 9-slot width so the banner hides the empty slots of its reserved row.
            graphics.fill(gridX, y, gridX + GlyphSectionHandler.BANNER_WIDTH,
                y + GlyphSectionHandler.SLOT_SIZE, section.bgColor());

            Font font = Minecraft.getInstance().font;
            graphics.drawString(font, section.title(), gridX + 4, y + 5, section.textColor(), true);
        }
    }
}
