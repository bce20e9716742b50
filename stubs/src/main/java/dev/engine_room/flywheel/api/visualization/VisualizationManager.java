// Stand-in for Flywheel's VisualizationManager: only what the mod calls.
package dev.engine_room.flywheel.api.visualization;

import net.minecraft.world.level.Level;

public final class VisualizationManager {
    // Visuals exist only for client levels.
    public static boolean supportsVisualization(Level level) {
        // Flywheel also requires an active backend; this stub does not check one.
        return level != null && level.isClientSide();
    }
}
