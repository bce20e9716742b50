// Stand-in for DataFixerUpper's Codec: here a codec turns a value into an NBT tag and back.
package com.mojang.serialization;

import java.util.*;
import java.util.function.Function;

import net.minecraft.nbt.*;

/**
 * Unlike DataFixerUpper's Codec, which works through DynamicOps and reports failures in a
 * DataResult, this one maps only to NBT tags, and a tag of the wrong type throws.
 */
public interface Codec<T> {
    Codec<Boolean> BOOL = of(ByteTag::valueOf, t -> ((NumericTag) t).getAsByte() != 0);
    Codec<Integer> INT = of(IntTag::valueOf, t -> ((NumericTag) t).getAsInt());
    Codec<String> STRING = of(StringTag::valueOf, Tag::getAsString);

    Tag toTag(T value);
    T fromTag(Tag tag);

    static <T> Codec<T> of(Function<T, Tag> encoder, Function<Tag, T> decoder) {
        return new Codec<>() {
            @Override public Tag toTag(T value) { return encoder.apply(value); }
            @Override public T fromTag(Tag tag) { return decoder.apply(tag); }
        };
    }

    default <S> Codec<S> xmap(Function<? super T, ? extends S> to, Function<? super S, ? extends T> from) {
        return of(s -> toTag(from.apply(s)), t -> to.apply(fromTag(t)));
    }

    default Codec<List<T>> listOf() {
        return of(values -> {
            ListTag list = new ListTag();
            values.forEach(v -> list.add(toTag(v)));
            return list;
        }, t -> {
            List<T> out = new ArrayList<>();
            ((ListTag) t).forEach(e -> out.add(fromTag(e)));
            return out;
        });
    }

    /** The value under one key of a compound. */
    default MapCodec<T> fieldOf(String name) {
        return new MapCodec<>() {
            @Override public void encode(T value, net.minecraft.nbt.CompoundTag into) { into.put(name, toTag(value)); }
            @Override public T decode(net.minecraft.nbt.CompoundTag from) { return fromTag(from.get(name)); }
        };
    }
}
