/*
 * Shows a control panel for one block entity's buttons as a grid of keys, and lets the player edit
 * one button in an overlay that shares the menu's slots. The screen is always in one of two modes,
 * set by selectedButton: below zero it draws and hit-tests the key grid, otherwise it dims the
 * screen and draws the edit panel with the player inventory. Each mode change goes through
 * selectButton, so the screen and the menu always agree on the chosen button. Key positions come
 * from buttonX and buttonY, which both drawing and clicking use, so the drawn keys and their hit
 * boxes line up.
 */
package com.calritix.betterutils.client.screen;

import com.calritix.betterutils.BetterUtils;
import com.calritix.betterutils.blockentity.ContraptionControlsBlockEntity;
import com.calritix.betterutils.menu.ContraptionControlsMenu;
import com.simibubi.create.foundation.gui.AllGuiTextures;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

@SuppressWarnings("null")
public class ContraptionControlsScreen extends AbstractContainerScreen<ContraptionControlsMenu> {

    /**
     * One 256 by 256 sheet holds the main panel, the edit panel and the key sprites; every blit
     * here takes its rectangle from the offsets below.
     */
    private static final ResourceLocation TYPEWRITER = BetterUtils.id("textures/gui/elevator/contraption_controls.png");

    private static final int MAIN_U = 0, MAIN_V = 0, MAIN_W = 68, MAIN_H = 112;
    private static final int EDIT_U = 69, EDIT_V = 0, EDIT_W = 83, EDIT_H = 80;
    private static final int KEY_U = 0, KEY_V = 132;
    private static final int KEY_NORMAL_U = 0;
    private static final int KEY_HOVER_U = 14;
    private static final int KEY_W = 12, KEY_H = 12;
    private static final int KEY_GRID_X = 14, KEY_GRID_Y = 28;
    private static final int KEY_ROW_STEP = 14, KEY_COL_STEP = 14, KEY_COLUMNS = 3;

    /**
     * -1 means grid mode; 0 or more is the index of the button being edited.
     */
    private int selectedButton = -1;

    public ContraptionControlsScreen(ContraptionControlsMenu menu, Inventory inventory, Component title) {
        // The screen title is the fixed text "Controls", and drawTitle paints it.
        super(menu, inventory, Component.nullToEmpty("Controls"));
        this.imageWidth = MAIN_W;
        this.imageHeight = MAIN_H;
        // Moving the default title and inventory labels 1000 pixels below the panel keeps the
        // container screen from drawing them on the artwork.
        this.titleLabelY = this.imageHeight + 1000;
        this.inventoryLabelY = this.imageHeight + 1000;
    }

    @Override
    protected void init() {
        super.init();
        // init also runs again when the window is resized, so the screen comes back to the grid
        // each time and tells the menu the same.
        selectButton(-1);
    }

    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        // Only a left click can change mode; coordinates are made relative to the panel so they
        // match buttonX and buttonY.
        if (button == 0) {
            int rx = (int) mouseX - this.leftPos;
            int ry = (int) mouseY - this.topPos;

            if (selectedButton < 0) {
                int clickedButton = hitTestButton(rx, ry);
                if (clickedButton >= 0) {
                    selectButton(clickedButton);
                    return true;
                }
            } else {
                if (isConfirmButton(rx, ry)) {
                    selectButton(-1);
                    return true;
                }
            }
        }
        // Clicks that hit neither a key nor the confirm box go on to the usual slot handling.
        return super.mouseClicked(mouseX, mouseY, button);
    }

    @Override
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        super.render(graphics, mouseX, mouseY, partialTick);
        // Drawn after super.render so item and key tooltips sit above the panel and the slots.
        renderTooltip(graphics, mouseX, mouseY);
    }

    @Override
    protected void renderBg(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
        graphics.blit(TYPEWRITER, this.leftPos, this.topPos, MAIN_U, MAIN_V, MAIN_W, MAIN_H, 256, 256);
        drawTitle(graphics);

        if (selectedButton < 0) {
            drawButtonGrid(graphics, mouseX, mouseY);
        } else {
            renderEditOverlay(graphics);
        }
    }

    private void drawTitle(GuiGraphics graphics) {
        String text = title.getString();
        int x = this.leftPos + (MAIN_W - font.width(text)) / 6;
        graphics.drawString(font, text, x, this.topPos + 4, 0x5A241D, false);
    }

    private void drawButtonGrid(GuiGraphics graphics, int mouseX, int mouseY) {
        for (int button = 0; button < ContraptionControlsBlockEntity.BUTTON_COUNT; button++) {
            int x = this.leftPos + buttonX(button);
            int y = this.topPos + buttonY(button);
            boolean hovered = selectedButton < 0 && mouseX >= x && mouseX < x + KEY_W && mouseY >= y && mouseY < y + KEY_H;
            boolean active = menu.contentHolder.isButtonActive(button);
            drawTypewriterKey(graphics, x, y, hovered, active);
            drawButtonContents(graphics, x, y, button);
        }
    }

    private void drawTypewriterKey(GuiGraphics graphics, int x, int y, boolean hovered, boolean active) {
        // A hovered or active key is drawn one pixel lower, so it looks pressed.
        int offsetY = (hovered || active) ? 1 : 0;
        int drawY = y + offsetY;
        int u = active ? KEY_NORMAL_U : (hovered ? KEY_HOVER_U : KEY_NORMAL_U);

        graphics.blit(TYPEWRITER, x, drawY, u, KEY_V, KEY_W, KEY_H, 256, 256);

        if (active) {
            // The orange tint uses the key's undisplaced y, so it stays at the same spot whether
            // or not the sprite is lowered.
            graphics.fill(x + 1, y + 1, x + KEY_W - 1, y + KEY_H - 1, 0x60FF8800);
        }
    }

    private void drawButtonContents(GuiGraphics graphics, int x, int y, int button) {
        // Each button owns SLOTS_PER_BUTTON consecutive ghost slots from base; the third, at base
        // + 2, is shown on the key.
        int base = button * ContraptionControlsBlockEntity.SLOTS_PER_BUTTON;
        ItemStack display = menu.ghostInventory.getStackInSlot(base + 2);

        if (!display.isEmpty()) {
            graphics.pose().pushPose();
            graphics.pose().translate(x + 2, y + 2, 40.0f);
            // Half scale shrinks the 16 pixel item to 8 pixels, so it fits inside the 12 pixel key
            // with its 2 pixel inset.
            graphics.pose().scale(0.5f, 0.5f, 1.0f);
            graphics.renderItem(display, 0, 0);
            graphics.pose().popPose();
        } else {
            // With no display item, the 1-based button number is drawn at 0.6 scale, centred
            // across the key by moving half its width to the left.
            String number = Integer.toString(button + 1);
            float scale = 0.6f;
            graphics.pose().pushPose();
            graphics.pose().translate(x + KEY_W / 2.0f, y + 4.8f, 0);
            graphics.pose().scale(scale, scale, 1.0f);
            graphics.drawString(font, number, -font.width(number) / 2, -4, 0x3F2B24, false);
            graphics.pose().popPose();
        }
    }

    private void renderEditOverlay(GuiGraphics graphics) {
        // Fills the whole screen, not only the panel, with translucent black so the key grid
        // behind the edit panel looks dimmed.
        graphics.fill(0, 0, width, height, 0x77000000);

        int editX = this.leftPos + ContraptionControlsMenu.EDIT_PANEL_X;
        int editY = this.topPos + ContraptionControlsMenu.EDIT_PANEL_Y;

        graphics.blit(TYPEWRITER, editX, editY, EDIT_U, EDIT_V, EDIT_W, EDIT_H, 256, 256);
        drawInventoryBackground(graphics);
    }

    private void drawInventoryBackground(GuiGraphics graphics) {
        int left = this.leftPos + ContraptionControlsMenu.INVENTORY_BG_X;
        int top = this.topPos + ContraptionControlsMenu.INVENTORY_BG_Y;
        AllGuiTextures.PLAYER_INVENTORY.render(graphics, left, top);
    }

    @Override
    protected void renderSlot(GuiGraphics graphics, Slot slot) {
        // Ghost slots draw their item under a dark tint at a raised depth, and an empty ghost slot
        // draws nothing; all other slots keep the usual look.
        if (menu.isGhostSlot(slot)) {
            if (slot.hasItem()) {
                ItemStack stack = slot.getItem();
                int x = slot.x;
                int y = slot.y;
                graphics.pose().pushPose();
                graphics.pose().translate(0, 0, 100);
                graphics.renderItem(stack, x, y);
                graphics.fill(x, y, x + 16, y + 16, 0x50000000);
                graphics.renderItemDecorations(font, stack, x, y);
                graphics.pose().popPose();
            }
        } else {
            super.renderSlot(graphics, slot);
        }
    }

    /**
     * Takes panel-relative coordinates and returns the first key whose 12 by 12 box holds them, or
     * -1; the 14 pixel step leaves 2 pixel gaps, so a click between keys hits nothing.
     */
    private int hitTestButton(int rx, int ry) {
        for (int button = 0; button < ContraptionControlsBlockEntity.BUTTON_COUNT; button++) {
            int x = buttonX(button);
            int y = buttonY(button);
            if (rx >= x && rx < x + KEY_W && ry >= y && ry < y + KEY_H) {
                return button;
            }
        }
        return -1;
    }

    private boolean isConfirmButton(int rx, int ry) {
        // The confirm hit box is 22 by 22, relative to the panel origin. It sits in the bottom
        // right corner of the edit overlay, which spans -7..76 by -45..35, below the slot row.
        int x = 54;
        int y = 13;
        return rx >= x && rx < x + 22 && ry >= y && ry < y + 22;
    }

    private int buttonX(int button) {
        // Column is button mod 3: button 4 gives 14 + 1 * 14 = 28.
        return KEY_GRID_X + (button % KEY_COLUMNS) * KEY_COL_STEP;
    }

    private int buttonY(int button) {
        // Row is button div 3: button 4 gives 28 + 1 * 14 = 42, so button 4 sits at (28, 42)
        // within the panel.
        return KEY_GRID_Y + (button / KEY_COLUMNS) * KEY_ROW_STEP;
    }

    private void selectButton(int button) {
        this.selectedButton = button;
        menu.setSelectedButton(button);
    }

    @Override
    protected void renderTooltip(GuiGraphics graphics, int mouseX, int mouseY) {
        super.renderTooltip(graphics, mouseX, mouseY);
        // Key tooltips show only in grid mode, while slot tooltips from super appear in both
        // modes.
        if (selectedButton >= 0) return;
        int button = hitTestButton(mouseX - this.leftPos, mouseY - this.topPos);
        if (button >= 0) {
            graphics.renderTooltip(font, Component.literal("Button " + (button + 1) + " - Configure"), mouseX, mouseY);
        }
    }
}
