// Stand-in for Catnip's CachedBuffers: one cached buffer per model and state.
package net.createmod.catnip.render;

import dev.engine_room.flywheel.lib.model.baked.PartialModel;

import java.util.List;

import net.minecraft.world.level.block.state.BlockState;

public final class CachedBuffers {
    public static final SuperByteBufferCache.Compartment PARTIAL = new SuperByteBufferCache.Compartment();

    public static SuperByteBuffer partial(PartialModel partial, BlockState state) {
        return SuperByteBufferCache.getInstance().get(PARTIAL, List.of(partial, state));
    }
}
