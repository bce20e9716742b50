/*
 * Checks that the inverted clutch turns its output side only while the lever on top of it is
 * powered, toggling the lever by using it with an empty hand each pass.
 */
package com.calritix.betterutils;

import static net.minecraft.core.Direction.*;
import static org.junit.jupiter.api.Assertions.*;

import com.simibubi.create.content.kinetics.transmission.SplitShaftBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.*;
import org.junit.jupiter.api.Test;

/** The inverted clutch. */
class InvertedClutchTest {
    @Test
    void passesOnlyWhilePowered() {
        TestWorld w = new TestWorld();
        BlockPos p = new BlockPos(0, 64, 0);
        w.level.setBlock(p, ModBlocks.INVERTED_CLUTCH.get().defaultBlockState(), 3);
        w.level.setBlock(p.above(), Blocks.LEVER.defaultBlockState(), 3);
        var c = (SplitShaftBlockEntity) w.level.getBlockEntity(p);
        // Before a source is set, both sides report a modifier of 1.
        assertEquals(1, c.getRotationSpeedModifier(EAST));
        // With the source to the west, west is the input side and east is the side the clutch
        // switches.
        c.setSource(p.west());
        for (int i = 0; i < 3; i++) {
            // The lever starts off, so passes 0, 1 and 2 expect 0, 1 and 0 on the east side, while
            // the input side stays at 1.
            assertEquals(i % 2, c.getRotationSpeedModifier(EAST));
            assertEquals(1, c.getRotationSpeedModifier(WEST));
            w.player.gameMode.useItemOn(w.player, w.level, ItemStack.EMPTY, InteractionHand.MAIN_HAND,
                    new BlockHitResult(Vec3.ZERO, UP, p.above(), false));
        }
    }
}
