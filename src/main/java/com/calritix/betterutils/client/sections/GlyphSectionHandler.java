package com.calritix.betterutils.client.sections;

import com.calritix.betterutils.BetterUtils;
import com.calritix.betterutils.ModGlyphItems;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.Nullable;

/**
 * Resolves which {@link GlyphSection} a creative-tab item belongs to and
 * collects all betterutils glyph items in section-sorted order.
 */
public class GlyphSectionHandler {

    // ── Topmost visible row of the creative grid ──
    public static int currentRow = 0;

    // ── Section definitions ──
    public static final GlyphSection BRASS =
        new GlyphSection("brass", Component.translatable("section.betterutils.brass"),
            0xFFFFEB8C, 0xAA6B3A1C);

    public static final GlyphSection ZINC =
        new GlyphSection("zinc", Component.translatable("section.betterutils.zinc"),
            0xFF8CEBFF, 0xAA1C3A6B);

    public static final GlyphSection ANDESITE =
        new GlyphSection("andesite", Component.translatable("section.betterutils.andesite"),
            0xFFCCCCCC, 0xAA3C3C3C);

    public static final List<GlyphSection> SECTIONS = List.of(BRASS, ZINC, ANDESITE);

    // ── Layout constants ──
    public static final int ROWS_VISIBLE = 5;
    public static final int COLUMNS = 9;
    public static final int SLOT_SIZE = 18;
    public static final int BANNER_WIDTH = COLUMNS * SLOT_SIZE; // 162

    /**
     * Banner row of each section, indexed like SECTIONS; -1 until collectSectionedItems has run.
     */
    private static final int[] SECTION_ROWS = { -1, -1, -1 };

    // ── Resolvers ──

    @Nullable
    public static GlyphSection getSection(ItemStack stack) {
        if (stack.isEmpty()) return null;

        ResourceLocation id = BuiltInRegistries.ITEM.getKey(stack.getItem());
        // Only items in the betterutils namespace belong to a section; the path prefix picks the
        // tier.
        if (id == null || !BetterUtils.MODID.equals(id.getNamespace())) return null;

        String path = id.getPath();
        if (path.startsWith("brass_glyph_")) return BRASS;
        if (path.startsWith("zinc_glyph_")) return ZINC;
        if (path.startsWith("andesite_glyph_")) return ANDESITE;
        return null;
    }

    /**
     * Position in SECTIONS, or -1 for a section not in that list.
     */
    public static int sectionIndex(GlyphSection section) {
        if (section == BRASS) return 0;
        if (section == ZINC) return 1;
        if (section == ANDESITE) return 2;
        return -1;
    }

    // ── Item collection (creative tab registration) ──

    /**
     * Returns all glyph items in section order, suitable for direct display
     * in the creative tab.  Does not include section headers or padding rows.
     */
    public static List<ItemStack> collectSortedItems() {
        List<ItemStack> result = new ArrayList<>();
        for (GlyphSection section : SECTIONS) {
            // Sections with no entry in TIER_GLYPHS are skipped rather than failing.
            var glyphs = ModGlyphItems.TIER_GLYPHS.get(section.id());
            if (glyphs == null) continue;
            for (var entry : glyphs.values()) {
                result.add(new ItemStack(entry.get()));
            }
        }
        return result;
    }

    /**
     * Collects glyph items for display in the creative tab, grouped by tier.
     *
     * <p>Each section starts with an empty row reserved for its banner, and
     * the row index of every banner is recorded for {@link #bannerRow(int)}.
     */
    public static DisplayItems collectSectionedItems() {
        List<ItemStack> displayItems = new ArrayList<>();
        Set<ItemStack> searchItems = new LinkedHashSet<>();
        // Reset first so a repeated build never leaves stale banner rows from an earlier item set.
        clearSectionRows();

        // Leading empty row that the first section's banner is drawn over.
        addEmptyRow(displayItems);
        int bannerRow = 0;

        for (int sectionIndex = 0; sectionIndex < SECTIONS.size(); sectionIndex++) {
            GlyphSection section = SECTIONS.get(sectionIndex);
            SECTION_ROWS[sectionIndex] = bannerRow;

            int itemCount = 0;
            var glyphs = ModGlyphItems.TIER_GLYPHS.get(section.id());
            if (glyphs != null) {
                for (var entry : glyphs.values()) {
                    ItemStack stack = new ItemStack(entry.get());
                    displayItems.add(stack);
                    searchItems.add(stack);
                    itemCount++;
                }
            }

            // Rows the section's items take, rounded up: 10 items over 9 columns give 2 rows, and
            // 0 items give 0 rows.
            int rowCount = (int) Math.ceil((double) itemCount / COLUMNS);
            // The next banner row is after this banner plus its item rows; 10 items starting at
            // row 0 put the next banner at row 3.
            bannerRow += rowCount + 1; // banner occupies one display row

            // No padding follows the last section, since no banner comes after it.
            if (sectionIndex < SECTIONS.size() - 1) {
                addPaddingForNextBanner(displayItems, itemCount);
            }
        }

        return new DisplayItems(displayItems, searchItems);
    }

    // ── Banner row (called per section on each render from SectionBannerRenderer) ──

    public static int bannerRow(int sectionIndex) {
        if (sectionIndex < 0 || sectionIndex >= SECTION_ROWS.length) return -1;
        // Converts the absolute banner row into a row relative to the top of the scrolled grid; -1
        // means off screen.
        int visible = SECTION_ROWS[sectionIndex] - currentRow;
        return (visible >= 0 && visible < ROWS_VISIBLE) ? visible : -1;
    }

    private static void addEmptyRow(List<ItemStack> items) {
        for (int i = 0; i < COLUMNS; i++) {
            items.add(ItemStack.EMPTY);
        }
    }

    private static void addPaddingForNextBanner(List<ItemStack> items, int itemCount) {
        // Figure out how many slots to fill so the next banner starts on a full row.
        int remainder = itemCount % COLUMNS;
        // Slots left to finish the current row; a full row (remainder 0) gives 9.
        int filled = COLUMNS - remainder;
        // A partial row is completed and then a whole empty row is added for the banner: 10 items
        // give 8 + 9 = 17 slots.
        if (filled < COLUMNS) {
            filled += COLUMNS; // ensure the banner row is completely empty
        }
        for (int i = 0; i < filled; i++) {
            items.add(ItemStack.EMPTY);
        }
    }

    private static void clearSectionRows() {
        for (int i = 0; i < SECTION_ROWS.length; i++) {
            SECTION_ROWS[i] = -1;
        }
    }

    public record DisplayItems(List<ItemStack> displayItems, Set<ItemStack> searchItems) {
    }
}
