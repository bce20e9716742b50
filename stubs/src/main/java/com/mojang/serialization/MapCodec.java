// Stand-in for DataFixerUpper's MapCodec: a value written into a compound tag.
package com.mojang.serialization;

import java.util.function.Function;

import net.minecraft.nbt.CompoundTag;

public interface MapCodec<T> {
    void encode(T value, CompoundTag into);
    T decode(CompoundTag from);

    default <S> MapCodec<S> xmap(Function<? super T, ? extends S> to, Function<? super S, ? extends T> from) {
        MapCodec<T> self = this;
        return new MapCodec<>() {
            @Override public void encode(S value, CompoundTag into) { self.encode(from.apply(value), into); }
            @Override public S decode(CompoundTag tag) { return to.apply(self.decode(tag)); }
        };
    }
}
