package com.calritix.betterutils.chaindrive;

import dev.engine_room.flywheel.api.visual.SectionTrackedVisual;

import it.unimi.dsi.fastutil.longs.LongOpenHashSet;
import it.unimi.dsi.fastutil.longs.LongSet;

import net.minecraft.core.SectionPos;
import net.minecraft.util.Mth;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.AABB;

/**
 * Light sections for visuals that reach past their own block, such as chain conveyors with long
 * connections.
 */
public final class VisualSections {
    private VisualSections() {
    }

    /**
     * Hands the collector every 16-block section the box touches, plus the block entity's own
     * section, so light changes anywhere along the visual reach it.
     */
    public static void updateTrackedSections(SectionTrackedVisual.SectionCollector collector, BlockEntity be, AABB box) {
        // A visual still being built may not have its collector yet.
        if (collector == null)
            return;

        // A set, so the block's own section is not sent twice when the box already covers it.
        LongSet sections = new LongOpenHashSet();
        sections.add(SectionPos.asLong(be.getBlockPos()));
        // An unbounded box (any side infinite makes the sum so) keeps just the block's section.
        if (!Double.isFinite(box.minX + box.minY + box.minZ + box.maxX + box.maxY + box.maxZ)) {
            collector.sections(sections);
            return;
        }
        // Shifting by 4 turns a block coordinate into its section coordinate, rounding down for
        // negative coordinates too.
        int minX = Mth.floor(box.minX) >> 4;
        int minY = Mth.floor(box.minY) >> 4;
        int minZ = Mth.floor(box.minZ) >> 4;
        int maxX = Mth.floor(box.maxX) >> 4;
        int maxY = Mth.floor(box.maxY) >> 4;
        int maxZ = Mth.floor(box.maxZ) >> 4;
        // Both bounds are inclusive: an x range from 0 to 32 gives sections 0, 1 and 2.
        for (int x = minX; x <= maxX; x++) {
            for (int y = minY; y <= maxY; y++) {
                for (int z = minZ; z <= maxZ; z++)
                    sections.add(SectionPos.asLong(x, y, z));
            }
        }
        collector.sections(sections);
    }
}
