/*
 * An 18-pixel square button that shows only an icon and draws nothing until the cursor is over it.
 * While hovered it draws a pressed background if the left mouse button is held, otherwise a hover
 * background, with the confirm icon on top. A left click inside its bounds while it is active and
 * visible plays the UI click sound and runs the callback set through onPress.
 */
package com.calritix.betterutils.client.widget;

import com.calritix.betterutils.client.gui.ModGuiIcons;
import com.calritix.betterutils.client.gui.ModGuiTextures;
import com.simibubi.create.AllKeys;

import net.createmod.catnip.gui.widget.AbstractSimiWidget;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.sounds.SoundEvents;

/**
 * A minimal icon-only confirm button.  Draws a hover/pressed background
 * and a confirm icon only while hovered.
 */
public class NametagConfirmButton extends AbstractSimiWidget {

    private static final int SIZE = 18;
    private Runnable onPress;

    public NametagConfirmButton(int x, int y) {
        super(x, y, SIZE, SIZE);
    }

    /**
     * Returns this so the callback can be chained onto construction; with no callback set, a click
     * still plays the sound and returns true.
     */
    public NametagConfirmButton onPress(Runnable onPress) {
        this.onPress = onPress;
        return this;
    }

    @Override
    protected void doRender(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        // Hover is recomputed every frame from the bounds, with the right and bottom edges
        // excluded, so at x=10 the pixel at 28 is outside.
        isHovered = mouseX >= getX() && mouseY >= getY()
            && mouseX < getX() + width && mouseY < getY() + height;

        if (!active || !visible) return;

        if (isHovered) {
            ModGuiTextures button = AllKeys.isMouseButtonDown(0)
                ? ModGuiTextures.BUTTON_DOWN
                : ModGuiTextures.BUTTON_HOVER;
            button.render(graphics, getX(), getY());
            ModGuiIcons.I_CONFIRM.render(graphics, getX() + 1, getY() + 1);
        }
    }

    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        // Clicks with other buttons, or outside the bounds, return false so other widgets can
        // handle them.
        if (!active || !visible || button != 0) return false;
        if (mouseX < getX() || mouseY < getY()
            || mouseX >= getX() + width || mouseY >= getY() + height) return false;

        Minecraft.getInstance().getSoundManager()
            .play(SimpleSoundInstance.forUI(SoundEvents.UI_BUTTON_CLICK.value(), 1.0f));
        if (onPress != null) onPress.run();
        return true;
    }
}
