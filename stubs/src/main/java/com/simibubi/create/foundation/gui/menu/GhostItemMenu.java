// Stand-in for Create's GhostItemMenu.
package com.simibubi.create.foundation.gui.menu;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.*;

// Ghost slots: a click stores a copy (count 1) of the carried item whatever the other slots hold,
// or clears the slot; the carried stack is kept. The menu saves its ghost items when it closes.
public abstract class GhostItemMenu<T> extends AbstractContainerMenu {
    public Player player;
    public Inventory playerInventory;
    public T contentHolder;
    public ItemStackHandler ghostInventory;

    protected GhostItemMenu(MenuType<?> type, int id, Inventory inv, RegistryFriendlyByteBuf extraData) {
        super(type, id);
        init(inv, createOnClient(extraData));
    }

    protected GhostItemMenu(MenuType<?> type, int id, Inventory inv, T contentHolder) {
        super(type, id);
        init(inv, contentHolder);
    }

    private void init(Inventory inv, T holder) {
        player = inv.player;
        playerInventory = inv;
        contentHolder = holder;
        initAndReadInventory(holder);
        addSlots();
    }

    protected abstract T createOnClient(RegistryFriendlyByteBuf extraData);

    protected abstract ItemStackHandler createGhostInventory();

    protected abstract void initAndReadInventory(T contentHolder);

    protected abstract boolean allowRepeats();

    protected abstract void addSlots();

    protected abstract void saveData(T contentHolder);

    public boolean isGhostSlot(Slot slot) { return slot instanceof SlotItemHandler s && s.getItemHandler() == ghostInventory; }

    @Override
    public void clicked(int slotId, int button, ClickType type, Player player) {
        if (slotId < 0 || slotId >= slots.size() || !isGhostSlot(slots.get(slotId))) {
            super.clicked(slotId, button, type, player);
            return;
        }
        ItemStack carried = getCarried();
        slots.get(slotId).set(type != ClickType.PICKUP || carried.isEmpty() ? ItemStack.EMPTY : carried.copyWithCount(1));
    }

    /**
     * Shift-clicks do nothing here; in Create they copy a player item into a ghost slot or clear
     * one.
     */
    @Override
    public ItemStack quickMoveStack(Player player, int index) { return ItemStack.EMPTY; }

    @Override
    public void removed(Player playerIn) {
        super.removed(playerIn);
        saveData(contentHolder);
    }
}
