// Stand-in for the registry entries Create's All* classes hold (Registrate's entries in Create).
package com.simibubi.create.foundation.data;

import java.util.function.Supplier;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class CreateEntry<T> implements Supplier<T> {
    private T value;

    public CreateEntry<T> set(T value) {
        this.value = value;
        return this;
    }

    /**
     * Before set, this stub gives null; Registrate entries throw instead.
     */
    @Override
    public T get() { return value; }

    public ItemStack asStack() { return new ItemStack((ItemLike) value); }

    public BlockState getDefaultState() { return ((Block) value).defaultBlockState(); }
}
