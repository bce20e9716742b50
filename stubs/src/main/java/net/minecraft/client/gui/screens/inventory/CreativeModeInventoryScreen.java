// Stand-in for Minecraft's CreativeModeInventoryScreen:
// the selected tab's items in a scrolling 9x5 grid; has the members the creative-tab mixins name.
package net.minecraft.client.gui.screens.inventory;

import java.util.*;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;

public class CreativeModeInventoryScreen extends AbstractContainerScreen<CreativeModeInventoryScreen.ItemPickerMenu> {
    static final SimpleContainer CONTAINER = new SimpleContainer(45);
    private static CreativeModeTab selectedTab;
    private float scrollOffs;

    public CreativeModeInventoryScreen(Player player) {
        super(new ItemPickerMenu(player), player.getInventory(), Component.empty());
        imageWidth = 195;
        imageHeight = 136;
    }

    @Override
    protected void init() {
        super.init();
        if (selectedTab != null) selectTab(selectedTab);
    }

    public void selectTab(CreativeModeTab tab) {
        selectedTab = tab;
        menu.items.clear();
        menu.items.addAll(tab.getDisplayItems());
        scrollOffs = 0;
        menu.scrollTo(0);
    }

    // Declared here, not only inherited, because the section-banner mixin injects into it.
    @Override
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        super.render(graphics, mouseX, mouseY, partialTick);
        renderTooltip(graphics, mouseX, mouseY);
    }

    @Override protected void renderBg(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {}

    public static class ItemPickerMenu extends AbstractContainerMenu {
        public final List<ItemStack> items = new ArrayList<>();

        public ItemPickerMenu(Player player) {
            super(null, 0);
            // Only the 45 grid slots, while Minecraft's menu also adds the player's nine hotbar
            // slots under them.
            for (int i = 0; i < 45; i++) addSlot(new Slot(CONTAINER, i, 9 + i % 9 * 18, 18 + i / 9 * 18));
        }

        protected int calculateRowCount() { return Math.max(0, (items.size() + 8) / 9 - 5); }

        protected int getRowIndexForScroll(float scroll) { return Math.max((int) (scroll * calculateRowCount() + 0.5), 0); }

        // Shows the five rows starting at the row the scroll position maps to.
        public void scrollTo(float scroll) {
            int first = getRowIndexForScroll(scroll) * 9;
            for (int i = 0; i < 45; i++) CONTAINER.setItem(i, first + i < items.size() ? items.get(first + i) : ItemStack.EMPTY);
        }

        @Override public boolean stillValid(Player player) { return true; }
        @Override public ItemStack quickMoveStack(Player player, int index) { return ItemStack.EMPTY; }
    }
}
