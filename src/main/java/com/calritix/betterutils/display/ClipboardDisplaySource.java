package com.calritix.betterutils.display;

import com.simibubi.create.AllDataComponents;
import com.simibubi.create.api.behaviour.display.DisplaySource;
import com.simibubi.create.content.equipment.clipboard.ClipboardBlockEntity;
import com.simibubi.create.content.equipment.clipboard.ClipboardContent;
import com.simibubi.create.content.equipment.clipboard.ClipboardEntry;
import com.simibubi.create.content.redstone.displayLink.DisplayLinkContext;
import com.simibubi.create.content.redstone.displayLink.target.DisplayTargetStats;
import com.simibubi.create.foundation.gui.ModularGuiLineBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

/**
 * Shows clipboard text on linked displays.
 *
 * <p>The source stores no runtime state and reads clipboard contents directly from the source block
 * entity on each refresh.</p>
 */
public class ClipboardDisplaySource extends DisplaySource {

    /** Translation keys for the widget titles and options share this prefix. */
    private static final String LANG = "betterutils.display_source.clipboard";

    /** Read the selected clipboard page and render the configured line or every row. */
    @Override
    public List<MutableComponent> provideText(DisplayLinkContext context, DisplayTargetStats stats) {
        List<ClipboardEntry> entries = getPageEntries(context);
        if (entries.isEmpty())
            return EMPTY;

        // Line 0 is the "all" choice, so every entry is rendered in page order until the target
        // runs out of rows.
        if (isAllLines(context)) {
            int maxRows = stats.maxRows();
            List<MutableComponent> lines = new ArrayList<>();
            for (ClipboardEntry entry : entries) {
                // Stops at the target's row count, so a page with 20 entries on a 4-row display
                // yields only the first 4 entries.
                if (lines.size() >= maxRows)
                    break;
                lines.add(formatEntry(entry));
            }
            // A zero maxRows leaves the list empty, which is reported as EMPTY rather than an
            // empty mutable list.
            return lines.isEmpty() ? EMPTY : lines;
        }

        ClipboardEntry entry = getEntryAtLine(context, entries);
        if (entry == null)
            return EMPTY;
        return List.of(formatEntry(entry));
    }

    @Override
    public int getPassiveRefreshTicks() {
        // Re-reads the clipboard once per second (20 ticks), so edits show up without a block
        // update.
        return 20;
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public void initConfigurationWidgets(DisplayLinkContext context, ModularGuiLineBuilder builder,
            boolean isFirstLine) {
        if (isFirstLine) {
            // The page options are indexes 0 to 8 under the "Page" key; a page index past the
            // clipboard's last page is clamped in getPageEntries.
            builder.addSelectionScrollInput(0, 75, (scroll, label) -> scroll
                    .forOptions(langOptions("page_0", "page_1", "page_2", "page_3", "page_4", "page_5", "page_6",
                            "page_7", "page_8"))
                    .titled(Component.translatable(LANG + ".page")), "Page");
        } else {
            // Option index 0 is "all" and index N is line N, which matches the line - 1 lookup in
            // getEntryAtLine.
            builder.addSelectionScrollInput(0, 75,
                    (scroll, label) -> scroll
                            .forOptions(langOptions("line_all", "line_1", "line_2", "line_3", "line_4", "line_5",
                                    "line_6", "line_7", "line_8", "line_9", "line_10", "line_11", "line_12", "line_13",
                                    "line_14", "line_15", "line_16"))
                            .titled(Component.translatable(LANG + ".line")),
                    "Line");
        }
    }

    @OnlyIn(Dist.CLIENT)
    private static List<MutableComponent> langOptions(String... keys) {
        return Arrays.stream(keys)
                .map(key -> Component.translatable(LANG + "." + key))
                .toList();
    }

    /** Line 0 means show all entries on the page. */
    private static boolean isAllLines(DisplayLinkContext context) {
        return context.sourceConfig().getInt("Line") == 0;
    }

    /** Prefix checked entries so displays continue to show completion state. */
    private static MutableComponent formatEntry(ClipboardEntry entry) {
        // Copies the entry text so the prefix below never mutates the component stored in the
        // clipboard.
        MutableComponent line = entry.text.copy();
        if (entry.checked)
            line = Component.literal("[x] ").append(line);
        return line;
    }

    /** Return the selected entry clamped to the last one, or null when no single line is selected. */
    private static ClipboardEntry getEntryAtLine(DisplayLinkContext context, List<ClipboardEntry> entries) {
        int line = context.sourceConfig().getInt("Line");
        if (line <= 0)
            return null;
        // The caller has already rejected an empty page, so size - 1 is at least 0. Selecting line
        // 10 on a 3-entry page shows entry 3.
        return entries.get(Math.min(line - 1, entries.size() - 1));
    }

    /** Read the entries of the configured page, clamped to the clipboard's last page. */
    private static List<ClipboardEntry> getPageEntries(DisplayLinkContext context) {
        BlockEntity source = context.getSourceBlockEntity();
        if (!(source instanceof ClipboardBlockEntity clipboard))
            return List.of();

        // A clipboard that was never written has no content component, so it falls back to the
        // empty content.
        ClipboardContent content = clipboard.components().getOrDefault(
                AllDataComponents.CLIPBOARD_CONTENT, ClipboardContent.EMPTY);
        List<List<ClipboardEntry>> pages = ClipboardEntry.readAll(content);
        if (pages.isEmpty())
            return List.of();

        // A page above the last one is clamped: selecting page 5 on a 2-page clipboard reads page
        // 2 (index 1).
        int pageIndex = Math.min(context.sourceConfig().getInt("Page"), pages.size() - 1);
        return pages.get(pageIndex);
    }
}
