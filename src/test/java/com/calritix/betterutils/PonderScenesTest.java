/*
 * Compiles each registered Ponder storyboard into a fresh level and checks that it has ticks and
 * more than three texts, none blank. For the storyboard whose id starts with "double", the board
 * at (0, 2, 2) must be a controller with four lines and a non-empty second line.
 */
package com.calritix.betterutils;

import static org.junit.jupiter.api.Assertions.*;

import com.simibubi.create.content.trains.display.FlapDisplayBlockEntity;
import net.createmod.ponder.foundation.PonderIndex;
import net.minecraft.core.BlockPos;
import org.junit.jupiter.api.Test;

/** The six Ponder storyboards run to their end on the stand-in. */
class PonderScenesTest {
    @Test
    void everyStoryboardRuns() {
        // Creating the first world loads the mod, so registerAll finds the storyboards.
        new TestWorld();
        var es = PonderIndex.registerAll();
        assertEquals(6, es.size());
        for (var e : es) {
            var s = e.compile(new TestWorld().level);
            assertTrue(s.totalTicks > 0 && s.texts.size() > 3 && s.texts.stream().allMatch(t -> !t.text.isBlank()), s.title);
            if (s.id.startsWith("double")) {
                var b = (FlapDisplayBlockEntity) s.world.getBlockEntity(new BlockPos(0, 2, 2));
                assertTrue(b.isController && b.lines.size() == 4 && !b.lines.get(1).getSections().get(0).getText().isEmpty(), s.id);
            }
        }
    }
}
