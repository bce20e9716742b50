// Stand-in for Minecraft's Ingredient: a test matching any of some items.
package net.minecraft.world.item.crafting;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public record Ingredient(List<ItemLike> items) implements Predicate<ItemStack> {
    public static final Ingredient EMPTY = of();

    public static Ingredient of(ItemLike... items) { return new Ingredient(List.of(items)); }

    @Override public boolean test(ItemStack stack) { return items.stream().anyMatch(i -> stack.is(i.asItem())); }
}
