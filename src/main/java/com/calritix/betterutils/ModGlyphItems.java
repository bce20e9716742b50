package com.calritix.betterutils;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.registries.DeferredItem;

/**
 * The glyph items: one per letter A to Z in each of the brass, zinc and andesite tiers, 78 in all,
 * registered as {@code <tier>_glyph_<letter>} on ModItems.ITEMS.
 */
public final class ModGlyphItems {
    public static final List<String> TIERS = List.of("brass", "zinc", "andesite");

    /**
     * Tier, then upper-case letter, to item; both maps keep insertion order, which is the order
     * the creative tab and the section handlers list them in.
     */
    public static final Map<String, Map<String, DeferredItem<Item>>> TIER_GLYPHS = new LinkedHashMap<>();

    /** Every glyph by item id path, in the same order. */
    public static final Map<String, DeferredItem<Item>> GLYPHS = new LinkedHashMap<>();

    private ModGlyphItems() {
    }

    /**
     * Must run before ModItems.ITEMS is attached to the bus; a second call adds nothing, since the
     * register rejects duplicate names.
     */
    public static void register() {
        // The first call fills GLYPHS, so any later call returns here.
        if (!GLYPHS.isEmpty())
            return;

        for (String tier : TIERS) {
            Map<String, DeferredItem<Item>> letters = new LinkedHashMap<>();
            for (char letter = 'A'; letter <= 'Z'; letter++) {
                // For example, tier "zinc" and letter 'Q' give the id path "zinc_glyph_q", while
                // the letter map below keys it as "Q".
                String name = tier + "_glyph_" + Character.toLowerCase(letter);
                DeferredItem<Item> item = ModItems.ITEMS.register(name, () -> new Item(new Item.Properties()));
                letters.put(String.valueOf(letter), item);
                GLYPHS.put(name, item);
            }
            TIER_GLYPHS.put(tier, letters);
        }
    }

    public static boolean isGlyph(ItemStack stack) {
        // Tries all 78 glyphs in turn and stops at the first match.
        for (DeferredItem<Item> glyph : GLYPHS.values()) {
            if (stack.is(glyph.get()))
                return true;
        }
        return false;
    }
}
