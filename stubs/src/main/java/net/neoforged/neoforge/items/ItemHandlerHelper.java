// Stand-in for NeoForge's ItemHandlerHelper: the insert arithmetic the handlers share.
package net.neoforged.neoforge.items;

import net.minecraft.world.item.ItemStack;

public final class ItemHandlerHelper {
    // How many of the stack fit onto what a slot holds (at most limit); 0 when they do not stack.
    public static int fits(ItemStack existing, ItemStack stack, int limit) {
        if (stack.isEmpty() || !existing.isEmpty() && !ItemStack.isSameItemSameComponents(stack, existing)) return 0;
        return room(existing.getCount(), stack, limit);
    }

    // How many of the stack fit onto count items of its kind (at most limit).
    public static int room(int count, ItemStack stack, int limit) {
        return Math.max(0, Math.min(Math.min(limit, stack.getMaxStackSize()) - count, stack.getCount()));
    }

    // What is left of the stack once moved items went in.
    public static ItemStack rest(ItemStack stack, int moved) {
        return moved == stack.getCount() ? ItemStack.EMPTY : stack.copyWithCount(stack.getCount() - moved);
    }
}
