// Stand-in for Minecraft's EditBox: a one-line text field with
// a cursor, max length, typing and the editing keys; drawing is recorded.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.*;
import net.minecraft.network.chat.Component;

public class EditBox extends AbstractWidget {
    private final Font font;
    private String value = "";
    private int maxLength = 32, cursor, textColor = 0xE0E0E0;
    private boolean bordered = true;
    private Component hint;

    public EditBox(Font font, int x, int y, int width, int height, Component message) {
        super(x, y, width, height, message);
        this.font = font;
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
        setValue(value);
    }

    /**
     * No filter or responder runs here, whereas the game's EditBox only accepts text that passes
     * its filter and then notifies its responder.
     */
    public void setValue(String text) {
        value = text.length() > maxLength ? text.substring(0, maxLength) : text;
        cursor = value.length();
    }

    public String getValue() { return value; }
    public void setHint(Component hint) { this.hint = hint; }
    public void setBordered(boolean bordered) { this.bordered = bordered; }
    public void setTextColor(int color) { textColor = color; }
    public boolean canConsumeInput() { return visible && isFocused(); }

    @Override
    public boolean charTyped(char c, int modifiers) {
        if (!canConsumeInput() || c < 32 || c == 127 || c == '\u00a7') return false;
        if (value.length() < maxLength) value = value.substring(0, cursor) + c + value.substring(cursor++);
        return true;
    }

    @Override
    public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        if (!canConsumeInput()) return false;
        // Only these six keys are handled, with no selection, clipboard or Ctrl word jumps, all of
        // which the game's EditBox supports.
        switch (keyCode) {
            case 259 -> { if (cursor > 0) value = value.substring(0, cursor - 1) + value.substring(cursor--); } // backspace
            case 261 -> { if (cursor < value.length()) value = value.substring(0, cursor) + value.substring(cursor + 1); } // delete
            case 262 -> cursor = Math.min(value.length(), cursor + 1); // right
            case 263 -> cursor = Math.max(0, cursor - 1); // left
            case 268 -> cursor = 0; // home
            case 269 -> cursor = value.length(); // end
            default -> { return false; }
        }
        return true;
    }

    @Override
    protected void renderWidget(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        if (bordered) graphics.fill(getX() - 1, getY() - 1, getX() + width + 1, getY() + height + 1, 0xFFA0A0A0);
        // Draws the text unscrolled and with no cursor, whereas the game's box scrolls long text
        // and draws a blinking cursor.
        if (value.isEmpty() && hint != null && !isFocused()) graphics.drawString(font, hint, getX(), getY(), 0x707070, false);
        else graphics.drawString(font, value, getX(), getY(), textColor, false);
    }
}
