// Stand-in for NeoForge's ComponentItemHandler: an item handler stored in an
// ItemContainerContents data component of a parent stack. insertItem calls isSameItemSameComponents and updateContents (mixin targets).
package net.neoforged.neoforge.items;

import net.minecraft.core.NonNullList;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemContainerContents;

public class ComponentItemHandler implements IItemHandlerModifiable {
    protected final ItemStack parent;
    protected final DataComponentType<ItemContainerContents> component;
    protected final int size;

    public ComponentItemHandler(ItemStack parent, DataComponentType<ItemContainerContents> component, int size) {
        this.parent = parent;
        this.component = component;
        this.size = size;
    }

    @Override
    public int getSlots() { return size; }

    @Override
    public ItemStack getStackInSlot(int slot) { return stackIn(getContents(), slot); }

    @Override
    public void setStackInSlot(int slot, ItemStack stack) { updateContents(getContents(), stack, slot); }

    @Override
    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        ItemContainerContents contents = getContents();
        ItemStack existing = stackIn(contents, slot);
        // The stacking check runs here, as NeoForge's does, so a mixin can redirect it.
        if (!existing.isEmpty() && !ItemStack.isSameItemSameComponents(stack, existing)) return stack;
        int moved = isItemValid(slot, stack) ? ItemHandlerHelper.room(existing.getCount(), stack, getSlotLimit(slot)) : 0;
        if (moved > 0 && !simulate) {
            updateContents(contents, existing.isEmpty() ? stack.copyWithCount(moved) : existing.copyWithCount(existing.getCount() + moved), slot);
        }
        return ItemHandlerHelper.rest(stack, moved);
    }

    @Override
    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        ItemContainerContents contents = getContents();
        ItemStack existing = stackIn(contents, slot);
        int taken = Math.max(0, Math.min(amount, existing.getCount()));
        if (taken > 0 && !simulate) updateContents(contents, existing.copyWithCount(existing.getCount() - taken), slot);
        return taken == 0 ? ItemStack.EMPTY : existing.copyWithCount(taken);
    }

    @Override
    public int getSlotLimit(int slot) { return 99; }

    /**
     * Accepts every stack here; NeoForge's handler refuses items whose canFitInsideContainerItems
     * is false.
     */
    @Override
    public boolean isItemValid(int slot, ItemStack stack) { return true; }

    protected ItemContainerContents getContents() {
        ItemContainerContents contents = parent.get(component);
        return contents == null ? ItemContainerContents.EMPTY : contents;
    }

    /**
     * NeoForge's handler throws for a slot outside 0 to size-1; this stub checks no range, and any
     * slot past the stored contents reads as empty.
     */
    protected ItemStack stackIn(ItemContainerContents contents, int slot) {
        return slot < contents.getSlots() ? contents.getStackInSlot(slot) : ItemStack.EMPTY;
    }

    // Writes a new contents value with the slot replaced into the parent stack.
    protected void updateContents(ItemContainerContents contents, ItemStack stack, int slot) {
        NonNullList<ItemStack> items = NonNullList.withSize(Math.max(size, contents.getSlots()), ItemStack.EMPTY);
        contents.copyInto(items);
        items.set(slot, stack);
        parent.set(component, ItemContainerContents.fromItems(items));
    }
}
