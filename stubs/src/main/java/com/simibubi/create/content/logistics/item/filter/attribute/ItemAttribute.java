// Stand-in for Create's ItemAttribute: a test that an attribute filter applies to stacks.
package com.simibubi.create.content.logistics.item.filter.attribute;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public interface ItemAttribute {
    boolean appliesTo(ItemStack stack, Level level);
}
