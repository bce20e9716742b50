/*
 * Tests the clipboard and sign display sources in two ways: through a ticked link feeding the
 * board, and through direct provideText calls with Page, Side and Line set in the link's config.
 * The clipboard at P comes from DisplayBoardTest.board. setUp gives it three pages, the middle one
 * empty, and rules() later swaps it for a sign.
 */
package com.calritix.betterutils;

import static com.calritix.betterutils.DisplayBoardTest.*;
import static com.calritix.betterutils.ModDisplaySources.*;
import static org.junit.jupiter.api.Assertions.*;

import com.simibubi.create.*;
import com.simibubi.create.api.behaviour.display.DisplaySource;
import com.simibubi.create.content.equipment.clipboard.*;
import com.simibubi.create.content.redstone.displayLink.*;
import com.simibubi.create.content.redstone.displayLink.target.DisplayTargetStats;
import com.simibubi.create.content.trains.display.FlapDisplayBlockEntity;
import java.util.List;
import net.minecraft.core.component.PatchedDataComponentMap;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.*;
import org.junit.jupiter.api.*;

/** Clipboard and sign display sources. */
class DisplaySourcesTest {
    TestWorld w = new TestWorld();
    FlapDisplayBlockEntity b = board(w, AllBlocks.CLIPBOARD.get(), P.above(2));
    DisplayLinkBlockEntity l = (DisplayLinkBlockEntity) w.level.getBlockEntity(P.above());

    /**
     * Builds one clipboard entry from its checked flag and text.
     */
    ClipboardEntry e(boolean c, String s) { return new ClipboardEntry(c, Component.literal(s)); }

    @BeforeEach
    void setUp() {
        var m = new PatchedDataComponentMap();
        // Page 0 holds A (checked), B and C, page 1 is empty, and page 2 holds only D.
        m.set(AllDataComponents.CLIPBOARD_CONTENT, ClipboardContent.EMPTY.setPages(
                List.of(List.of(e(true, "A"), e(false, "B"), e(false, "C")), List.of(), List.of(e(false, "D")))));
        w.level.getBlockEntity(P).setComponents(m);
    }

    /**
     * The same v is written to both Page and Side, so one number picks a clipboard page or a sign
     * side. The target reports two rows, and the returned lines are joined with "|".
     */
    String text(DisplaySource s, int v, int n) {
        l.sourceConfig.putInt("Page", v);
        l.sourceConfig.putInt("Side", v);
        l.sourceConfig.putInt("Line", n);
        return String.join("|", s.provideText(new DisplayLinkContext(w.level, l), new DisplayTargetStats(2, 0, null))
                .stream().map(Component::getString).toList());
    }

    @Test
    void linkShowsClipboard() {
        w.tick(100);
        // Checked entries get an "[x] " prefix, and the two-row board shows only the first two
        // entries.
        assertEquals(List.of("[x] A", "B"), b.getLines().stream().map(x -> x.getSections().get(0).getText()).toList());
    }

    @Test
    void rules() {
        assertEquals("D", text(CLIPBOARD, 7, 0));
        assertEquals("B", text(CLIPBOARD, 0, 2));
        assertEquals("C", text(CLIPBOARD, 0, 9));
        // Replacing the clipboard with a sign makes the clipboard source return nothing.
        assertEquals("", text(CLIPBOARD, 1, 0));
        w.level.setBlock(P, Blocks.OAK_WALL_SIGN.defaultBlockState(), 3);
        assertEquals("", text(CLIPBOARD, 0, 1));
        ((SignBlockEntity) w.level.getBlockEntity(P)).setText(new SignText().setMessage(1, Component.literal("a"))
                .setMessage(2, Component.literal("b")).setMessage(3, Component.literal("c")), false);
        assertEquals("", text(SIGN, 0, 0));
        assertEquals("a|b", text(SIGN, 1, 0));
        assertEquals("c", text(SIGN, 1, 9));
        assertEquals("", text(SIGN, 1, 1));
    }
}
