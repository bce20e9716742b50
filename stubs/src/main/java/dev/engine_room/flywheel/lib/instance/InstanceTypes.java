// Stand-in for Flywheel's InstanceTypes.
package dev.engine_room.flywheel.lib.instance;

import dev.engine_room.flywheel.api.instance.InstanceType;

public final class InstanceTypes {
    /**
     * Only TRANSFORMED exists here; Flywheel defines more.
     */
    public static final InstanceType<TransformedInstance> TRANSFORMED = TransformedInstance::new;

}
