// Stand-in for NeoForge's InvWrapper: an item handler over a vanilla Container.
package net.neoforged.neoforge.items.wrapper;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.*;

public class InvWrapper implements IItemHandlerModifiable {
    private final Container inv;

    public InvWrapper(Container inv) { this.inv = inv; }

    @Override
    public int getSlots() { return inv.getContainerSize(); }

    @Override
    public ItemStack getStackInSlot(int slot) { return inv.getItem(slot); }

    @Override
    public void setStackInSlot(int slot, ItemStack stack) { inv.setItem(slot, stack); }

    @Override
    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        ItemStack existing = inv.getItem(slot);
        int moved = ItemHandlerHelper.fits(existing, stack, inv.getMaxStackSize());
        if (moved > 0 && !simulate) {
            inv.setItem(slot, stack.copyWithCount(existing.getCount() + moved));
            inv.setChanged();
        }
        return ItemHandlerHelper.rest(stack, moved);
    }

    @Override
    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        ItemStack existing = inv.getItem(slot);
        int taken = Math.max(0, Math.min(amount, existing.getCount()));
        if (taken == 0) return ItemStack.EMPTY;
        if (simulate) return existing.copyWithCount(taken);
        ItemStack removed = inv.removeItem(slot, taken);
        inv.setChanged();
        return removed;
    }

    @Override
    public int getSlotLimit(int slot) { return inv.getMaxStackSize(); }

    /**
     * Always true here; NeoForge's wrapper asks the container's canPlaceItem, and its insertItem
     * refuses stacks the container rejects.
     */
    @Override
    public boolean isItemValid(int slot, ItemStack stack) { return true; }
}
