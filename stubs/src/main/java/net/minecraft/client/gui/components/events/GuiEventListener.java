// Stand-in for Minecraft's GuiEventListener: input
// callbacks, ignored unless overridden.
package net.minecraft.client.gui.components.events;

/**
 * Lacks the game's scroll, drag and release callbacks.
 */
public interface GuiEventListener {
    default boolean mouseClicked(double mouseX, double mouseY, int button) { return false; }
    default boolean keyPressed(int keyCode, int scanCode, int modifiers) { return false; }
    default boolean charTyped(char codePoint, int modifiers) { return false; }
    default void setFocused(boolean focused) {}
    default boolean isFocused() { return false; }
}
