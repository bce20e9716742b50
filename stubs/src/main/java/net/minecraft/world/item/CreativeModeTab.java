// Stand-in for Minecraft's CreativeModeTab: a titled tab whose items a generator lists.
package net.minecraft.world.item;

import java.util.*;
import java.util.function.Supplier;

import net.minecraft.core.HolderLookup;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;

public class CreativeModeTab {
    private final Component displayName;
    private final DisplayItemsGenerator generator;
    // Names and types are mixin targets.
    private Collection<ItemStack> displayItems = new ArrayList<>();
    private Set<ItemStack> displayItemsSearchTab = new LinkedHashSet<>();

    private CreativeModeTab(Component displayName, DisplayItemsGenerator generator) {
        this.displayName = displayName;
        this.generator = generator;
    }

    public static Builder builder() { return new Builder(); }

    public Component getDisplayName() { return displayName; }
    public Collection<ItemStack> getDisplayItems() { return displayItems; }

    /** Runs the generator; every item goes into the tab list and the search list. */
    public void buildContents(ItemDisplayParameters parameters) {
        Collection<ItemStack> tab = new ArrayList<>();
        Set<ItemStack> search = new LinkedHashSet<>();
        // Duplicate stacks are accepted here, where Minecraft throws when the same stack is added
        // twice, and NeoForge's tab contents event is not posted.
        generator.accept(parameters, stack -> {
            tab.add(stack);
            search.add(stack);
        });
        displayItems = tab;
        displayItemsSearchTab = search;
    }

    public record ItemDisplayParameters(boolean hasPermissions, HolderLookup.Provider holders) {}

    public interface DisplayItemsGenerator {
        void accept(ItemDisplayParameters parameters, Output output);
    }

    public interface Output {
        void accept(ItemStack stack);

        default void accept(ItemLike item) { accept(new ItemStack(item)); }
    }

    public static class Builder {
        private Component displayName = Component.empty();
        /**
         * Null by default, so buildContents fails when displayItems was never called, where
         * Minecraft's builder defaults to a generator that adds nothing.
         */
        private DisplayItemsGenerator generator;

        public Builder title(Component title) { displayName = title; return this; }
        /** The icon is only drawn, so it is not kept. */
        public Builder icon(Supplier<ItemStack> icon) { return this; }
        public Builder displayItems(DisplayItemsGenerator g) { generator = g; return this; }
        public CreativeModeTab build() { return new CreativeModeTab(displayName, generator); }
    }
}
