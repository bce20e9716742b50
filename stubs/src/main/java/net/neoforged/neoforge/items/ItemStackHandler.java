// Stand-in for NeoForge's ItemStackHandler: an item handler over a list of stacks.
package net.neoforged.neoforge.items;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;

public class ItemStackHandler implements IItemHandlerModifiable {
    protected NonNullList<ItemStack> stacks;

    public ItemStackHandler(int size) { stacks = NonNullList.withSize(size, ItemStack.EMPTY); }

    @Override
    public int getSlots() { return stacks.size(); }

    @Override
    public ItemStack getStackInSlot(int slot) { return stacks.get(slot); }

    @Override
    public void setStackInSlot(int slot, ItemStack stack) {
        stacks.set(slot, stack);
        onContentsChanged(slot);
    }

    @Override
    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        ItemStack existing = stacks.get(slot);
        int moved = isItemValid(slot, stack) ? ItemHandlerHelper.fits(existing, stack, getSlotLimit(slot)) : 0;
        if (moved > 0 && !simulate) setStackInSlot(slot, stack.copyWithCount(existing.getCount() + moved));
        return ItemHandlerHelper.rest(stack, moved);
    }

    @Override
    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        ItemStack existing = stacks.get(slot);
        // Only the count caps the amount here; NeoForge also caps it at the item's max stack size.
        int taken = Math.max(0, Math.min(amount, existing.getCount()));
        if (taken > 0 && !simulate) setStackInSlot(slot, existing.copyWithCount(existing.getCount() - taken));
        return taken == 0 ? ItemStack.EMPTY : existing.copyWithCount(taken);
    }

    @Override
    public int getSlotLimit(int slot) { return 99; }

    @Override
    public boolean isItemValid(int slot, ItemStack stack) { return true; }

    protected void onContentsChanged(int slot) {}
}
