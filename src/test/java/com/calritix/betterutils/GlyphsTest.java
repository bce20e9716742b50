/*
 * Checks the glyph tab's slot layout, the bannerRow helper and the size of the main tab. It also
 * checks that an item frame holding a glyph is invisible, shows again once the glyph is knocked
 * out, and hides when a glyph is put back in.
 */
package com.calritix.betterutils;

import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static org.junit.jupiter.api.Assertions.*;

import com.calritix.betterutils.client.sections.GlyphSectionHandler;
import java.util.*;
import java.util.stream.Collectors;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.decoration.ItemFrame;
import net.minecraft.world.item.*;
import org.junit.jupiter.api.Test;

/** Glyphs. */
class GlyphsTest {
    TestWorld w = new TestWorld();

    /**
     * Looks a glyph item up by tier first, then by letter.
     */
    ItemStack glyph(String t, String l) { return new ItemStack(ModGlyphItems.TIER_GLYPHS.get(t).get(l).get()); }

    /**
     * The tab's contents must be built before getDisplayItems returns anything.
     */
    Collection<ItemStack> tabContents(CreativeModeTab t) {
        t.buildContents(new CreativeModeTab.ItemDisplayParameters(false, null));
        return t.getDisplayItems();
    }

    @Test
    void glyphsTab() {
        var l = tabContents(ModCreativeTabs.GLYPHS.get());
        var p = ".".repeat(10);
        // Each slot becomes "." when empty or the first letter of its section id. The expected
        // layout is nine blanks, then 26 per tier with ten blanks between tiers.
        assertEquals(".".repeat(9) + "b".repeat(26) + p + "z".repeat(26) + p + "a".repeat(26),
                l.stream().map(i -> i.isEmpty() ? "." : GlyphSectionHandler.getSection(i).id().substring(0, 1)).collect(Collectors.joining()));
        // With currentRow at 4, banner rows 0, 1 and 2 map to -1, 0 and 4.
        GlyphSectionHandler.currentRow = 4;
        assertEquals(List.of(-1, 0, 4), List.of(GlyphSectionHandler.bannerRow(0), GlyphSectionHandler.bannerRow(1), GlyphSectionHandler.bannerRow(2)));
        assertEquals(12, tabContents(ModCreativeTabs.MAIN.get()).size());
    }

    @Test
    void framesHideGlyphs() {
        var f = new ItemFrame(EntityType.ITEM_FRAME, w.level);
        f.setItem(glyph("zinc", "Q"));
        w.level.addFreshEntity(f);
        assertTrue(f.isInvisible());
        // Attacking knocks the glyph out of the frame, so after a tick the frame shows again.
        w.player.attack(f);
        w.tick(1);
        assertFalse(f.isInvisible());
        w.player.setItemInHand(MAIN_HAND, glyph("brass", "A"));
        // Putting a glyph back into the frame hides it again after a tick.
        w.player.interactOn(f, MAIN_HAND);
        w.tick(1);
        assertTrue(f.isInvisible());
    }
}
