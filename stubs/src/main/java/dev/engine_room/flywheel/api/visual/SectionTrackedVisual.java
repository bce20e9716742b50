// Stand-in for Flywheel's SectionTrackedVisual: a visual told which sections it tracks.
package dev.engine_room.flywheel.api.visual;

import it.unimi.dsi.fastutil.longs.LongSet;

public interface SectionTrackedVisual {
    void setSectionCollector(SectionCollector collector);

    @FunctionalInterface
    interface SectionCollector {
        // Section positions packed as longs (SectionPos.asLong).
        void sections(LongSet sections);
    }
}
