/*
 * Shows a small panel with one text box for a name tag's new name and a confirm button, and sends
 * the text to the server when confirmed. The panel's size and artwork come from NametagEditorUi,
 * and the constructor fixes the number of body slices from the height the field needs. Confirming,
 * by button or by Enter in the box, calls apply, which sends a packet naming the hand that holds
 * the tag and then closes the screen. Key, character and click handling go to the text box first,
 * so typing does not set off container shortcuts.
 */
package com.calritix.betterutils.client.screen;

import com.calritix.betterutils.client.gui.NametagEditorUi;
import com.calritix.betterutils.client.widget.NametagConfirmButton;
import com.calritix.betterutils.menu.NametagEditorMenu;
import com.calritix.betterutils.network.NametagEditorPacket;
import com.mojang.blaze3d.platform.InputConstants;
import com.simibubi.create.foundation.gui.menu.AbstractSimiContainerScreen;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Inventory;
import net.neoforged.neoforge.network.PacketDistributor;

@SuppressWarnings("null")
public class NametagEditorScreen extends AbstractSimiContainerScreen<NametagEditorMenu> {

    private static final int FIELD_LABEL_OFFSET = 12;
    private static final int FIELD_CONTENT_Y = 14;

    /**
     * Number of repeated middle pieces in the panel background; it is set once in the constructor
     * and used for both the window size and renderBg.
     */
    private final int bodySlices;
    private EditBox nameField;

    public NametagEditorScreen(NametagEditorMenu menu, Inventory inv, Component title) {
        super(menu, inv, title);
        // Content height is the field's offset plus the entry field's height plus 8 pixels of
        // padding; 18 of that is taken off before it is turned into body slices.
        int contentHeight = FIELD_CONTENT_Y + NametagEditorUi.entryFieldHeight() + 8;
        this.bodySlices = NametagEditorUi.bodySlicesForContent(contentHeight - 18);
        setWindowSize(NametagEditorUi.categoryPanelWidth(), NametagEditorUi.categoryPanelHeight(bodySlices));
    }

    @Override
    protected void init() {
        super.init();
        // init runs again on resize, so the old widgets are cleared first and the box and the
        // button are not added twice.
        clearWidgets();

        int fieldX = this.leftPos + NametagEditorUi.CONTENT_MARGIN_X + NametagEditorUi.ENTRY_FIELD_X_OFFSET;
        int fieldY = this.topPos + NametagEditorUi.CONTENT_START_Y + FIELD_CONTENT_Y;

        nameField = new EditBox(font, fieldX, fieldY, NametagEditorUi.ENTRY_FIELD_WIDTH, 10, Component.empty());
        nameField.setMaxLength(50);
        // The box starts with the name the menu was opened with.
        nameField.setValue(menu.initialName);
        nameField.setHint(Component.translatable("gui.betterutils.nametag_editor.hint"));
        NametagEditorUi.styleTextField(nameField);
        addRenderableWidget(nameField);
        setInitialFocus(nameField);

        addRenderableWidget(NametagEditorUi.createConfirmButton(
            this.leftPos, this.topPos, this.imageWidth, this.imageHeight, this::apply));
    }

    private void apply() {
        sendUpdate(nameField.getValue());
        onClose();
    }

    private void sendUpdate(String name) {
        // The packet carries a boolean that is true for the main hand, so the server knows which
        // hand's tag to rename.
        PacketDistributor.sendToServer(
            new NametagEditorPacket(menu.hand == InteractionHand.MAIN_HAND, name));
    }

    @Override
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        renderBackground(graphics, mouseX, mouseY, partialTick);
        renderBg(graphics, partialTick, mouseX, mouseY);
        // Widgets are drawn in two passes so the confirm button always lands on top of every other
        // widget, whatever order they were added in.
        for (Renderable widget : renderables) {
            if (widget instanceof NametagConfirmButton) continue;
            widget.render(graphics, mouseX, mouseY, partialTick);
        }
        for (Renderable widget : renderables) {
            if (widget instanceof NametagConfirmButton) widget.render(graphics, mouseX, mouseY, partialTick);
        }
        renderForeground(graphics, mouseX, mouseY, partialTick);
    }

    @Override
    protected void renderBg(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
        NametagEditorUi.renderCategoryBackground(graphics, leftPos, topPos, bodySlices);
        NametagEditorUi.drawTitle(graphics, font, title.getString(), leftPos, topPos, imageWidth);

        int labelY = topPos + NametagEditorUi.CONTENT_START_Y + FIELD_CONTENT_Y - FIELD_LABEL_OFFSET;
        // The field background starts 4 pixels above the text box's own y, and the label sits 12
        // pixels above the box.
        int fieldY = topPos + NametagEditorUi.CONTENT_START_Y + FIELD_CONTENT_Y - 4;

        NametagEditorUi.drawFieldLabel(graphics, font,
            Component.translatable("gui.betterutils.nametag_editor.name"), leftPos, labelY);
        NametagEditorUi.renderEntryField(graphics, leftPos, fieldY);
    }

    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        // The clear area is only checked while the box holds text; it empties the box and drops
        // focus, and the click is consumed.
        if (button == 0 && nameField != null && !nameField.getValue().isEmpty()) {
            int entryTop = NametagEditorUi.entryFieldTopFromWidget(nameField);
            if (NametagEditorUi.isMouseOverEntryClear(leftPos, entryTop, mouseX, mouseY)) {
                playUiSound(SoundEvents.UI_BUTTON_CLICK.value(), 1.0f, 1.0f);
                this.setFocused(null);
                nameField.setValue("");
                return true;
            }
        }
        return super.mouseClicked(mouseX, mouseY, button);
    }

    @Override
    public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        if (nameField != null) {
            // The text box gets each key first. Enter applies only while the box is focused and
            // editable.
            if (nameField.keyPressed(keyCode, scanCode, modifiers)) return true;
            if (nameField.canConsumeInput() && nameField.isFocused() && keyCode == InputConstants.KEY_RETURN) { apply(); return true; }
            // Swallowing the inventory key stops the container screen from closing the editor when
            // that key's letter is typed into the name.
            if (minecraft.options.keyInventory.isActiveAndMatches(InputConstants.getKey(keyCode, scanCode))) return true;
        }
        return super.keyPressed(keyCode, scanCode, modifiers);
    }

    @Override
    public boolean charTyped(char codePoint, int modifiers) {
        // Typed characters go to the box first; only characters it refuses reach the screen.
        if (nameField != null && nameField.charTyped(codePoint, modifiers)) return true;
        return super.charTyped(codePoint, modifiers);
    }
}
