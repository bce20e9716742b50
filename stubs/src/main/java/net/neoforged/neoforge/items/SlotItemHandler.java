// Stand-in for NeoForge's SlotItemHandler: a menu slot backed by an item handler.
package net.neoforged.neoforge.items;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class SlotItemHandler extends Slot {
    // The slot reads and writes the handler, never this container.
    private static final Container EMPTY = new Container() {
        public int getContainerSize() { return 0; }
        public boolean isEmpty() { return true; }
        public ItemStack getItem(int i) { return ItemStack.EMPTY; }
        public ItemStack removeItem(int i, int n) { return ItemStack.EMPTY; }
        public ItemStack removeItemNoUpdate(int i) { return ItemStack.EMPTY; }
        public void setItem(int i, ItemStack s) {}
        public void setChanged() {}
        public boolean stillValid(Player p) { return true; }
        public void clearContent() {}
    };
    private final IItemHandler itemHandler;
    private final int slotIndex;

    public SlotItemHandler(IItemHandler itemHandler, int index, int x, int y) {
        super(EMPTY, index, x, y);
        this.itemHandler = itemHandler;
        this.slotIndex = index;
    }

    public IItemHandler getItemHandler() { return itemHandler; }

    @Override
    public ItemStack getItem() { return itemHandler.getStackInSlot(slotIndex); }

    @Override
    public void set(ItemStack stack) {
        ((IItemHandlerModifiable) itemHandler).setStackInSlot(slotIndex, stack);
        setChanged();
    }

    @Override
    public boolean mayPlace(ItemStack stack) { return !stack.isEmpty() && itemHandler.isItemValid(slotIndex, stack); }

    @Override
    public boolean mayPickup(Player player) { return !itemHandler.extractItem(slotIndex, 1, true).isEmpty(); }

    @Override
    public ItemStack remove(int amount) { return itemHandler.extractItem(slotIndex, amount, false); }

    /**
     * NeoForge also overrides getMaxStackSize(ItemStack) through a simulated insert; this stub
     * leaves Slot's own rule.
     */
    @Override
    public int getMaxStackSize() { return itemHandler.getSlotLimit(slotIndex); }
}
