// Stand-in for Create's ProcessingOutput.
package com.simibubi.create.content.processing.recipe;

import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;

// A result stack and the chance it comes out.
public record ProcessingOutput(ItemStack stack, float chance) {
    /**
     * One roll decides the whole stack, unlike Create, which rolls each item in it.
     */
    public ItemStack rollOutput(RandomSource random) { return chance >= 1 || random.nextFloat() < chance ? stack.copy() : ItemStack.EMPTY; }
}
