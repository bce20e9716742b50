// Stand-in for Create's SingletonItemAttribute.
package com.simibubi.create.content.logistics.item.filter.attribute;

import java.util.function.*;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

// An attribute without settings: its type makes one instance, testing a fixed predicate.
public record SingletonItemAttribute(Type type, BiPredicate<ItemStack, Level> predicate, String id) implements ItemAttribute {
    @Override
    public boolean appliesTo(ItemStack stack, Level level) { return predicate.test(stack, level); }

    public static final class Type implements ItemAttributeType {
        private final SingletonItemAttribute attribute;

        public Type(Function<Type, SingletonItemAttribute> factory) { attribute = factory.apply(this); }

        @Override
        public SingletonItemAttribute createAttribute() { return attribute; }
    }
}
