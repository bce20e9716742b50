/*
 * Sorts this mod's glyph items into brass, zinc and andesite sections by item-id prefix and lays
 * them out as one flat list. Each non-empty section after the first is preceded by a run of empty
 * stacks. Two index helpers compute, from ModGlyphItems.TIER_GLYPHS sizes, where each section's
 * spacer run and first item fall in that layout. They match processItems only when its input held
 * every registered glyph.
 */
package com.calritix.betterutils;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class GlyphSectionHandler {

    public static final String GLYPHS_TAB_KEY = "glyphs";

    /**
     * The key selects the section's entry in TIER_GLYPHS; textColor and bgColor are ARGB ints.
     */
    public record Section(String key, Component title, int textColor, int bgColor) {}
    public static final Section BRASS = new Section("brass", Component.translatable("section.betterutils.brass"), 0xFFFFEB8C, 0xAA6B3A1C);
    public static final Section ZINC = new Section("zinc", Component.translatable("section.betterutils.zinc"), 0xFF8CEBFF, 0xAA1C3A6B);
    public static final Section ANDESITE = new Section("andesite", Component.translatable("section.betterutils.andesite"), 0xFFCCCCCC, 0xAA3C3C3C);
    /**
     * The order of this list sets both the layout order and the offsets the index helpers return.
     */
    public static final List<Section> SECTIONS = List.of(BRASS, ZINC, ANDESITE);

    /**
     * Nine empty stacks make exactly one row in a nine-column grid.
     */
    private static final int SPACER_COUNT = 9;

    /**
     * Stacks with no section are dropped. Within a section the input order is kept, and an empty
     * input gives an empty list.
     */
    public static List<ItemStack> processItems(List<ItemStack> items) {
        List<ItemStack> brass = new ArrayList<>();
        List<ItemStack> zinc = new ArrayList<>();
        List<ItemStack> andesite = new ArrayList<>();

        for (ItemStack stack : items) {
            Section section = getSection(stack);
            if (section == BRASS) {
                brass.add(stack);
            } else if (section == ZINC) {
                zinc.add(stack);
            } else if (section == ANDESITE) {
                andesite.add(stack);
            }
        }

        List<ItemStack> result = new ArrayList<>();

        appendSection(result, brass);
        appendSection(result, zinc);
        appendSection(result, andesite);

        return result;
    }

    private static void appendSection(List<ItemStack> result, List<ItemStack> items) {
        if (items.isEmpty()) return;
        // A spacer run is added only between sections that have items: none before the first
        // non-empty one, and none for sections that are empty.
        if (!result.isEmpty()) {
            for (int i = 0; i < SPACER_COUNT; i++) {
                result.add(ItemStack.EMPTY);
            }
        }
        result.addAll(items);
    }

    /**
     * Returns null for empty stacks, for items from other namespaces and for paths without a known
     * prefix.
     */
    public static Section getSection(ItemStack stack) {
        if (stack.isEmpty()) return null;
        ResourceLocation id = BuiltInRegistries.ITEM.getKey(stack.getItem());
        if (id == null || !BetterUtils.MODID.equals(id.getNamespace())) return null;

        String path = id.getPath();
        if (path.startsWith("brass_glyph_")) return BRASS;
        if (path.startsWith("zinc_glyph_")) return ZINC;
        if (path.startsWith("andesite_glyph_")) return ANDESITE;
        return null;
    }

    /**
     * Gives the index where the section's spacer run starts. Example: with 26 brass and 26 zinc
     * glyphs, zinc gives 26 and andesite gives 26 + 26 + 9 = 61. A section not in SECTIONS, such
     * as null, gives -1.
     */
    public static int getGapItemIndex(Section section) {
        int idx = 0;
        for (Section s : SECTIONS) {
            if (s == section) return idx;
            int count = ModGlyphItems.TIER_GLYPHS.get(s.key()).size();
            if (s != SECTIONS.getFirst()) {
                count += SPACER_COUNT;
            }
            idx += count;
        }
        return -1;
    }

    /**
     * Gives the index of the section's first item, after its spacer run. With 26 brass and 26 zinc
     * glyphs, zinc gives 26 + 9 = 35 and andesite gives 70. An unknown section gives -1.
     */
    public static int getSectionStartItemIndex(Section section) {
        int idx = 0;
        for (Section s : SECTIONS) {
            if (s == section) {
                return idx;
            }
            int count = ModGlyphItems.TIER_GLYPHS.get(s.key()).size();
            idx += count;
            if (s != SECTIONS.getLast()) {
                idx += SPACER_COUNT;
            }
        }
        return -1;
    }
}
