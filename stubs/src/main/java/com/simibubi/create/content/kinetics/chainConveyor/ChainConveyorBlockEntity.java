// Stand-in for Create's ChainConveyorBlockEntity.
package com.simibubi.create.content.kinetics.chainConveyor;

import com.simibubi.create.content.kinetics.base.KineticBlockEntity;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.*;

public class ChainConveyorBlockEntity extends KineticBlockEntity {
    // Offsets from this block to the conveyors chained to it.
    public Set<BlockPos> connections = new LinkedHashSet<>();
    public Map<BlockPos, ConnectionStats> connectionStats = new HashMap<>();

    public record ConnectionStats(float tangentAngle, float chainLength, Vec3 start, Vec3 end) {}

    public ChainConveyorBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { super(type, pos, state); }

    // Stats for each connection; those of removed connections are dropped.
    public void prepareStats() {
        connectionStats.keySet().retainAll(connections);
        for (BlockPos c : connections) {
            Vec3 start = Vec3.atCenterOf(worldPosition), end = Vec3.atCenterOf(worldPosition.offset(c));
            connectionStats.computeIfAbsent(c, k -> new ConnectionStats((float) Math.toDegrees(Math.atan2(c.getX(), c.getZ())),
                (float) start.distanceTo(end), start, end));
        }
    }

    public AABB getRenderBoundingBox() {
        AABB box = new AABB(worldPosition);
        for (BlockPos c : connections)
            box = box.minmax(new AABB(worldPosition.offset(c)));
        return box;
    }
}
