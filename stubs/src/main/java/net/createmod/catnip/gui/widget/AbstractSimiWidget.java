// Stand-in for Catnip's AbstractSimiWidget: a widget drawn through doRender.
package net.createmod.catnip.gui.widget;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;

public abstract class AbstractSimiWidget extends AbstractWidget {
    protected AbstractSimiWidget(int x, int y, int width, int height) {
        super(x, y, width, height, Component.empty());
    }

    @Override
    protected void renderWidget(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        doRender(graphics, mouseX, mouseY, partialTick);
    }

    protected void doRender(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
    }
}
