// Stand-in for Minecraft's Inventory: 36 item slots (0-8 the hotbar), 4 armour
// slots and the offhand, as one 41-slot container.
package net.minecraft.world.entity.player;

import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.world.*;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
    public final NonNullList<ItemStack> items = NonNullList.withSize(36, ItemStack.EMPTY);
    public final NonNullList<ItemStack> armor = NonNullList.withSize(4, ItemStack.EMPTY);
    public final NonNullList<ItemStack> offhand = NonNullList.withSize(1, ItemStack.EMPTY);
    private final List<NonNullList<ItemStack>> compartments = List.of(items, armor, offhand);
    public int selected;
    public final Player player;

    public Inventory(Player player) { this.player = player; }

    public ItemStack getSelected() { return selected >= 0 && selected < 9 ? items.get(selected) : ItemStack.EMPTY; }

    /** Merges into matching stacks first, then an empty slot; the stack keeps what did not fit. */
    public boolean add(ItemStack stack) {
        // Unlike the game's add, which tries the selected slot first, returns false for an empty
        // stack and true if any part fits, this merges only into the 36 main slots in order and
        // returns true only when all of it fits.
        for (ItemStack s : items) {
            if (stack.isEmpty()) return true;
            if (!s.isEmpty() && ItemStack.isSameItemSameComponents(s, stack)) {
                int n = Math.min(stack.getCount(), s.getMaxStackSize() - s.getCount());
                s.grow(Math.max(n, 0));
                stack.shrink(Math.max(n, 0));
            }
        }
        for (int i = 0; i < items.size() && !stack.isEmpty(); i++) if (items.get(i).isEmpty()) items.set(i, stack.copyAndClear());
        return stack.isEmpty();
    }

    private NonNullList<ItemStack> listOf(int slot) { return slot < 36 ? items : slot < 40 ? armor : offhand; }
    private int indexIn(int slot) { return slot < 36 ? slot : slot < 40 ? slot - 36 : slot - 40; }

    @Override public int getContainerSize() { return 41; }
    @Override public ItemStack getItem(int slot) { return listOf(slot).get(indexIn(slot)); }
    @Override public void setItem(int slot, ItemStack stack) { listOf(slot).set(indexIn(slot), stack); }
    @Override public ItemStack removeItem(int slot, int count) { return ContainerHelper.removeItem(listOf(slot), indexIn(slot), count); }
    @Override public ItemStack removeItemNoUpdate(int slot) { return ContainerHelper.takeItem(listOf(slot), indexIn(slot)); }
    @Override public boolean isEmpty() { return compartments.stream().flatMap(List::stream).allMatch(ItemStack::isEmpty); }
    @Override public void clearContent() { compartments.forEach(List::clear); }
    @Override public void setChanged() {}
    @Override public boolean stillValid(Player player) { return true; }
}
