// Stand-in for Flywheel's VisualizationContext: hands out instancers.
package dev.engine_room.flywheel.api.visualization;

import dev.engine_room.flywheel.api.instance.InstancerProvider;

import net.minecraft.core.Vec3i;

public class VisualizationContext {
    private final InstancerProvider instancerProvider = new InstancerProvider();

    public InstancerProvider instancerProvider() {
        return instancerProvider;
    }

    // The stand-in renders from the world origin.
    public Vec3i renderOrigin() {
        return new Vec3i(0, 0, 0);
    }
}
