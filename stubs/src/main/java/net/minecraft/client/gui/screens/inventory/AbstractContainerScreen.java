// Stand-in for Minecraft's AbstractContainerScreen: a
// screen over a menu; draws background and slots, and routes slot clicks to the menu.
package net.minecraft.client.gui.screens.inventory;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.*;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
    protected final T menu;
    protected int imageWidth = 176, imageHeight = 166;
    protected int titleLabelY = 6, inventoryLabelY = imageHeight - 94;
    protected int leftPos, topPos;

    public AbstractContainerScreen(T menu, Inventory inventory, Component title) {
        super(title);
        this.menu = menu;
    }

    @Override
    protected void init() {
        leftPos = (width - imageWidth) / 2;
        topPos = (height - imageHeight) / 2;
    }

    public T getMenu() { return menu; }
    public int getGuiLeft() { return leftPos; }
    public int getGuiTop() { return topPos; }

    protected abstract void renderBg(GuiGraphics graphics, float partialTick, int mouseX, int mouseY);

    @Override
    public void renderBackground(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        super.renderBackground(graphics, mouseX, mouseY, partialTick);
        renderBg(graphics, partialTick, mouseX, mouseY);
    }

    @Override
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        super.render(graphics, mouseX, mouseY, partialTick);
        graphics.pose().pushPose();
        graphics.pose().translate(leftPos, topPos, 0);
        for (Slot slot : menu.slots) renderSlot(graphics, slot);
        graphics.pose().popPose();
    }

    protected void renderSlot(GuiGraphics graphics, Slot slot) {
        if (!slot.hasItem()) return;
        graphics.renderItem(slot.getItem(), slot.x, slot.y);
        graphics.renderItemDecorations(font, slot.getItem(), slot.x, slot.y);
    }

    /**
     * Draws nothing here, while Minecraft's draws the tooltip of the hovered slot's item.
     */
    protected void renderTooltip(GuiGraphics graphics, int mouseX, int mouseY) {}

    private boolean isHovering(Slot slot, double mouseX, double mouseY) {
        double x = mouseX - leftPos - slot.x, y = mouseY - topPos - slot.y;
        return x >= -1 && x < 17 && y >= -1 && y < 17;
    }

    // A click on the active slot under the mouse runs on this screen's (client) menu and, as the
    // container-click packet makes the server do, on the player's open menu when that is another.
    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        if (super.mouseClicked(mouseX, mouseY, button)) return true;
        // Every click is a plain PICKUP here. Minecraft's screen also handles shift-click quick
        // moves, dragging across slots and clicks outside the window, and sends the click to the
        // server through the game mode.
        for (int i = 0; i < menu.slots.size(); i++) {
            if (menu.slots.get(i).isActive() && isHovering(menu.slots.get(i), mouseX, mouseY)) {
                menu.clicked(i, button, ClickType.PICKUP, minecraft.player);
                if (minecraft.player.containerMenu != menu) minecraft.player.containerMenu.clicked(i, button, ClickType.PICKUP, minecraft.player);
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        if (super.keyPressed(keyCode, scanCode, modifiers)) return true;
        if (!minecraft.options.keyInventory.isActiveAndMatches(InputConstants.getKey(keyCode, scanCode))) return false;
        onClose();
        return true;
    }

    @Override
    public void onClose() {
        if (minecraft.player != null) minecraft.player.closeContainer();
        super.onClose();
    }
}
