/*
 * Layout and drawing helpers for the name tag editor, built on the Stock Keeper category textures.
 * A panel is a header, a stack of body tiles and a footer. bodySlicesForContent and
 * categoryPanelHeight turn a content height into a panel size, and renderCategoryBackground draws
 * that same stack. The entry field, its clear hit box and the confirm button are all placed
 * relative to the panel's left and top edges, so drawing and mouse checks line up.
 */
package com.calritix.betterutils.client.gui;

import com.calritix.betterutils.client.widget.NametagConfirmButton;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.network.chat.Component;

/** Shared tag-editor chrome: category panel sizing, entry field metrics, and confirm placement. */
public final class NametagEditorUi {
    /** Title drop shadow colour ({@code #4a2d31}). */
    public static final int TITLE_SHADOW_RGB = 0x4A2D31;
    /** Title text colour, drawn over the {@link #TITLE_SHADOW_RGB} shadow. */
    public static final int TITLE_RGB = 0xF8F8EC;
    /**
     * Colour for text typed into the styled edit box.
     */
    public static final int FIELD_TEXT_RGB = 0x714A40;
    /**
     * Colour for field labels drawn by drawFieldLabel.
     */
    public static final int HINT_RGB = 0xCDBCA8;

    /** Height of one middle tile. */
    public static final int CATEGORY_BODY_HEIGHT = 20;
    /** Height of the Stock Keeper header. */
    public static final int CATEGORY_HEADER_HEIGHT = 18;
    /** Height of the Stock Keeper footer strip. */
    public static final int CATEGORY_FOOTER_HEIGHT = 33;
    public static final int CONTENT_MARGIN_X = 14;
    public static final int ENTRY_FIELD_X_OFFSET = 8;
    public static final int ENTRY_FIELD_WIDTH = 155;
    /** Clear-button hit box size. */
    public static final int ENTRY_CLEAR_SIZE = 16;
    public static final int CONTENT_START_Y = 22;

    private static final int CONFIRM_BUTTON_X_OFFSET = 25;
    private static final int CONFIRM_BUTTON_Y_OFFSET = 25;

    private NametagEditorUi() {
    }

    public static int categoryPanelWidth() {
        return ModGuiTextures.STOCK_KEEPER_CATEGORY.getWidth();
    }

    /**
     * For example, 2 slices give 18 + 2 * 20 + 33 = 91 pixels.
     */
    public static int categoryPanelHeight(int bodySlices) {
        return CATEGORY_HEADER_HEIGHT + bodySlices * CATEGORY_BODY_HEIGHT + CATEGORY_FOOTER_HEIGHT;
    }

    public static int bodySlicesForContent(int contentHeight) {
        // Rounds up to whole tiles with a floor of one, e.g. 45 gives 2.25 and so 3 slices, while
        // 0 or a negative height gives 1.
        return Math.max(1, (int) Math.ceil(contentHeight / (float) CATEGORY_BODY_HEIGHT));
    }

    public static void renderCategoryBackground(GuiGraphics graphics, int left, int top, int bodySlices) {
        int y = top;
        ModGuiTextures.STOCK_KEEPER_CATEGORY_HEADER.render(graphics, left, y);
        y += CATEGORY_HEADER_HEIGHT;

        for (int i = 0; i < bodySlices; i++) {
            ModGuiTextures.STOCK_KEEPER_CATEGORY.render(graphics, left, y);
            y += CATEGORY_BODY_HEIGHT;
        }

        ModGuiTextures.STOCK_KEEPER_CATEGORY_FOOTER.render(graphics, left, y);
        // The speech marker hangs 6 pixels left of the panel's right edge and sits 7 pixels below
        // the footer's top.
        ModGuiTextures.STOCK_KEEPER_CATEGORY_SAYS.render(graphics, left + categoryPanelWidth() - 6, y + 7);
    }

    public static void renderEntryField(GuiGraphics graphics, int left, int top) {
        // The entry texture starts 4 pixels left of the content margin, at left + 10.
        ModGuiTextures.STOCK_KEEPER_CATEGORY_ENTRY.render(graphics, left + CONTENT_MARGIN_X - 4, top);
    }

    public static int entryFieldTopFromWidget(EditBox field) {
        // Reverses the 4-pixel gap between the entry texture's top and the edit box's top.
        return field.getY() - 4;
    }

    public static int entryClearLeft(int panelLeft) {
        // The clear hit box is the rightmost 16 pixels of the entry texture.
        return panelLeft + CONTENT_MARGIN_X - 4
                + ModGuiTextures.STOCK_KEEPER_CATEGORY_ENTRY.getWidth() - ENTRY_CLEAR_SIZE;
    }

    public static int entryFieldHeight() {
        return ModGuiTextures.STOCK_KEEPER_CATEGORY_ENTRY.getHeight();
    }

    public static boolean isMouseOverEntryClear(int panelLeft, int entryTop, double mouseX, double mouseY) {
        int clearX = entryClearLeft(panelLeft);
        // The bounds are half-open, so the pixel just past the right or bottom edge counts as
        // outside.
        return mouseX >= clearX
                && mouseX < clearX + ENTRY_CLEAR_SIZE
                && mouseY >= entryTop
                && mouseY < entryTop + entryFieldHeight();
    }

    public static NametagConfirmButton createConfirmButton(int panelLeft, int panelTop, int panelWidth, int panelHeight, Runnable onConfirm) {
        // The button's top-left corner is placed 25 pixels in from the panel's right and bottom
        // edges.
        return new NametagConfirmButton(
                panelLeft + panelWidth - CONFIRM_BUTTON_X_OFFSET,
                panelTop + panelHeight - CONFIRM_BUTTON_Y_OFFSET
        ).onPress(onConfirm);
    }

    public static void drawFieldLabel(GuiGraphics graphics, Font font, Component label, int left, int top) {
        graphics.drawString(font, label, left + CONTENT_MARGIN_X, top, HINT_RGB, false);
    }

    public static void styleTextField(EditBox field) {
        field.setBordered(false);
        field.setTextColor(FIELD_TEXT_RGB);
    }

    public static void drawTitle(GuiGraphics graphics, Font font, String title, int left, int top, int width) {
        int center = left + width / 2;
        // Drawing the shadow copy first, 1 pixel right and down, lets the title drawn next cover
        // it and leave only the offset edge visible.
        graphics.drawString(font, title, center - font.width(title) / 2 + 1, top + 5, TITLE_SHADOW_RGB, false);
        graphics.drawString(font, title, center - font.width(title) / 2, top + 4, TITLE_RGB, false);
    }
}
