// Stand-in for Create's AbstractSimiContainerScreen.
package com.simibubi.create.foundation.gui.menu;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

public abstract class AbstractSimiContainerScreen<T extends AbstractContainerMenu> extends AbstractContainerScreen<T> {
    public AbstractSimiContainerScreen(T container, Inventory inv, Component title) { super(container, inv, title); }

    protected void setWindowSize(int width, int height) {
        imageWidth = width;
        imageHeight = height;
    }

    protected void renderForeground(GuiGraphics graphics, int mouseX, int mouseY, float partialTicks) { renderTooltip(graphics, mouseX, mouseY); }

    protected void playUiSound(SoundEvent sound, float volume, float pitch) {
        // The volume argument is ignored here; Create's method passes it on to the sound it plays.
        Minecraft.getInstance().getSoundManager().play(SimpleSoundInstance.forUI(sound, pitch));
    }
}
