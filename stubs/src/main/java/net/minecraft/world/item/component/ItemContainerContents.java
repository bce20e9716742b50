// Stand-in for Minecraft's ItemContainerContents: an unchanging list of stacks kept on an item.
package net.minecraft.world.item.component;

import java.util.*;
import java.util.stream.Stream;

import com.mojang.serialization.Codec;

import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.world.item.ItemStack;

public final class ItemContainerContents {
    public static final ItemContainerContents EMPTY = new ItemContainerContents(List.of());
    /** Saved as a list of stacks, empty slots as empty compounds. */
    public static final Codec<ItemContainerContents> CODEC = Codec.of(c -> {
        // Minecraft saves only non-empty stacks, each paired with its slot number, in a list of at
        // most 256 entries, so this positional layout with empty compounds is not its format.
        ListTag list = new ListTag();
        c.items.forEach(s -> list.add(s.isEmpty() ? new CompoundTag() : s.save(RegistryAccess.BUILT_IN)));
        return list;
    }, t -> {
        List<ItemStack> items = new ArrayList<>();
        ((ListTag) t).forEach(e -> items.add(ItemStack.parseOptional(RegistryAccess.BUILT_IN, (CompoundTag) e)));
        return fromItems(items);
    });

    private final List<ItemStack> items;

    private ItemContainerContents(List<ItemStack> items) { this.items = items; }

    /** Copies the stacks, dropping trailing empty slots. */
    public static ItemContainerContents fromItems(List<ItemStack> stacks) {
        int end = stacks.size();
        while (end > 0 && stacks.get(end - 1).isEmpty()) end--;
        return new ItemContainerContents(stacks.subList(0, end).stream().map(ItemStack::copy).toList());
    }

    public int getSlots() { return items.size(); }
    public ItemStack getStackInSlot(int slot) { return items.get(slot).copy(); }
    public Stream<ItemStack> nonEmptyStream() { return items.stream().filter(s -> !s.isEmpty()).map(ItemStack::copy); }

    /** Fills the list from its start; further list slots become empty. */
    public void copyInto(NonNullList<ItemStack> list) {
        for (int i = 0; i < list.size(); i++) list.set(i, i < items.size() ? items.get(i).copy() : ItemStack.EMPTY);
    }

    @Override public boolean equals(Object o) {
        if (!(o instanceof ItemContainerContents c) || c.items.size() != items.size()) return false;
        for (int i = 0; i < items.size(); i++)
            if (c.items.get(i).getCount() != items.get(i).getCount() || !ItemStack.isSameItemSameComponents(c.items.get(i), items.get(i))) return false;
        return true;
    }
    @Override public int hashCode() { return items.size(); }
}
