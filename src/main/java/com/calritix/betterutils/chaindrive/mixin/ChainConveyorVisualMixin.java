/*
 * Makes the chain conveyor visual follow the block's FACING property. The shaft instance is
 * re-aimed after construction and after each update. A head hook on setupGuards refreshes
 * connection stats, and a tail hook turns the wheel guard and rebuilds each connection guard's
 * transform for the facing axis. At the start of every beginFrame, a check re-runs setupGuards
 * when the guard list is too short, or when the connection count or facing differs from what the
 * last guard setup recorded in the two unique fields.
 */
package com.calritix.betterutils.chaindrive.mixin;

import com.calritix.betterutils.chaindrive.VisualSections;
import com.simibubi.create.content.kinetics.base.RotatingInstance;
import com.simibubi.create.content.kinetics.chainConveyor.ChainConveyorBlockEntity;
import com.simibubi.create.content.kinetics.chainConveyor.ChainConveyorVisual;

import dev.engine_room.flywheel.api.visual.DynamicVisual;
import dev.engine_room.flywheel.api.visualization.VisualizationContext;
import dev.engine_room.flywheel.lib.instance.TransformedInstance;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.Mth;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = ChainConveyorVisual.class, remap = false)
public abstract class ChainConveyorVisualMixin {

    /**
     * Connection count recorded by the last completed guard fix-up. A real size() never equals -1,
     * so beginFrame keeps forcing setupGuards until a fix-up has recorded a count. The field is
     * left unchanged when the fix-up exits early on an empty guard list or a state without FACING.
     */
    @Unique
    private int bu_lastGuardConnectionCount = -1;

    /**
     * Facing recorded by the last fix-up. It starts at DOWN, the one facing for which the wheel
     * guard gets no extra rotation.
     */
    @Unique
    private Direction bu_lastGuardFacing = Direction.DOWN;

    @Inject(method = "update", at = @At("RETURN"))
    private void buUpdateShaftRotation(float pt, CallbackInfo ci) {
        VisualAccessor accessor = (VisualAccessor) this;
        BlockState state = accessor.bu_getBlockState();
        if (!state.hasProperty(BlockStateProperties.FACING))
            return;

        Direction facing = state.getValue(BlockStateProperties.FACING);
        RotatingInstance shaft = ((SingleAxisVisualAccessor) this).bu_getRotatingModel();
        // Resetting to identity first stops repeated update calls from stacking rotations.
        // rotateToFace is then given UP and the opposite of facing, so a NORTH block passes SOUTH.
        shaft.rotation.identity();
        shaft.rotateToFace(Direction.UP, facing.getOpposite());
        shaft.setChanged();
    }

    @Inject(method = "<init>", at = @At("TAIL"))
    private void buInitShaftRotation(VisualizationContext context, ChainConveyorBlockEntity blockEntity,
            float partialTick, CallbackInfo ci) {
        VisualAccessor accessor = (VisualAccessor) this;
        BlockState state = accessor.bu_getBlockState();
        if (!state.hasProperty(BlockStateProperties.FACING))
            return;

        // Same re-aim as the update hook, so the shaft is oriented from creation rather than only
        // after the first update.
        Direction facing = state.getValue(BlockStateProperties.FACING);
        RotatingInstance shaft = ((SingleAxisVisualAccessor) this).bu_getRotatingModel();
        shaft.rotation.identity();
        shaft.rotateToFace(Direction.UP, facing.getOpposite());
        shaft.setChanged();
    }

    // Refresh the block entity's connection stats before guard visuals are created or updated.
    @Inject(method = "setupGuards", at = @At("HEAD"))
    private void buPrepareStatsBeforeGuardSetup(CallbackInfo ci) {
        ChainConveyorBlockEntity be = (ChainConveyorBlockEntity) ((VisualAccessor) this).bu_getBlockEntity();
        be.prepareStats();
    }

    @Inject(method = "beginFrame", at = @At("HEAD"))
    private void buRepairLoadedGuardVisuals(DynamicVisual.Context ctx, CallbackInfo ci) {
        VisualAccessor accessor = (VisualAccessor) this;
        BlockState state = accessor.bu_getBlockState();
        if (!state.hasProperty(BlockStateProperties.FACING))
            return;

        Direction facing = state.getValue(BlockStateProperties.FACING);
        ChainConveyorBlockEntity be = (ChainConveyorBlockEntity) accessor.bu_getBlockEntity();
        // Stats and tracked light sections are refreshed every frame, whether or not the guards
        // end up rebuilt.
        be.prepareStats();
        VisualSections.updateTrackedSections(accessor.bu_getLightSections(), be, be.getRenderBoundingBox());

        int connectionCount = be.connections.size();
        // One guard for the wheel plus one per connection, so 3 connections expect at least 4
        // guards.
        int expectedGuardCount = connectionCount + 1;
        int actualGuardCount = ((ChainVisualAccessor) this).bu_getGuards().size();
        // The rebuild is skipped only when the guards are numerous enough and both the count and
        // the facing match the last fix-up. A new connection or a turned block forces setupGuards,
        // which fires the head and tail hooks on it again.
        if (actualGuardCount >= expectedGuardCount
                && connectionCount == bu_lastGuardConnectionCount
                && facing == bu_lastGuardFacing)
            return;

        ((ChainVisualAccessor) this).bu_setupGuards();
    }

    @Inject(method = "setupGuards", at = @At("TAIL"))
    private void buFixGuardOrientations(CallbackInfo ci) {
        List<TransformedInstance> guards = ((ChainVisualAccessor) this).bu_getGuards();
        if (guards.isEmpty())
            return;

        VisualAccessor accessor = (VisualAccessor) this;
        BlockState state = accessor.bu_getBlockState();
        if (!state.hasProperty(BlockStateProperties.FACING))
            return;

        Direction facing = state.getValue(BlockStateProperties.FACING);
        // Recorded after setupGuards has run, so beginFrame can tell whether the guards still
        // match the block.
        bu_lastGuardConnectionCount = ((ChainConveyorBlockEntity) accessor.bu_getBlockEntity()).connections.size();
        bu_lastGuardFacing = facing;
        VisualSections.updateTrackedSections(accessor.bu_getLightSections(), accessor.bu_getBlockEntity(),
                ((ChainConveyorBlockEntity) accessor.bu_getBlockEntity()).getRenderBoundingBox());
        if (facing == Direction.DOWN)
            return;

        // The first guard is the wheel. Its rotation is added on top of the transform setupGuards
        // gave it; for example, NORTH tilts it 90 degrees about X.
        TransformedInstance wheel = guards.getFirst();
        if (facing == Direction.UP) {
            wheel.rotateCenteredDegrees(180, Direction.Axis.X);
        } else if (facing == Direction.NORTH) {
            wheel.rotateCenteredDegrees(90, Direction.Axis.X);
        } else if (facing == Direction.SOUTH) {
            wheel.rotateCenteredDegrees(270, Direction.Axis.X);
        } else if (facing == Direction.EAST) {
            wheel.rotateCenteredDegrees(90, Direction.Axis.Z);
        } else if (facing == Direction.WEST) {
            wheel.rotateCenteredDegrees(270, Direction.Axis.Z);
        }
        wheel.setChanged();

        if (guards.size() <= 1)
            return;

        ChainConveyorBlockEntity be = (ChainConveyorBlockEntity) accessor.bu_getBlockEntity();
        BlockPos visualPos = accessor.bu_getVisualPos();
        float visualX = visualPos.getX();
        float visualY = visualPos.getY();
        float visualZ = visualPos.getZ();
        Direction.Axis axis = facing.getAxis();

        int guardIdx = 1;
        // Guards from index 1 pair with connections in iteration order. A connection without stats
        // is skipped without using up a guard, and connections past the end of the list are
        // ignored.
        for (BlockPos connection : be.connections) {
            if (guardIdx >= guards.size())
                break;

            ChainConveyorBlockEntity.ConnectionStats cs = be.connectionStats.get(connection);
            if (cs == null)
                continue;

            TransformedInstance guard = guards.get(guardIdx++);
            // Angle of the connection offset within the plane across the facing axis. On the Y
            // axis, an offset of (1,0,0) gives atan2(1, 0) = 90 degrees.
            float inPlaneYaw;
            if (axis == Direction.Axis.X) {
                inPlaneYaw = Mth.RAD_TO_DEG * (float) Mth.atan2(connection.getZ(), connection.getY());
            } else if (axis == Direction.Axis.Z) {
                inPlaneYaw = Mth.RAD_TO_DEG * (float) Mth.atan2(connection.getY(), connection.getX());
            } else {
                inPlaneYaw = Mth.RAD_TO_DEG * (float) Mth.atan2(connection.getX(), connection.getZ());
            }

            // Unlike the wheel, each connection guard is rebuilt from identity, discarding the
            // setupGuards transform. Centering makes the rotations below pivot around the block
            // center.
            guard.setIdentityTransform()
                 .translate(visualX, visualY, visualZ)
                 .center();
            if (axis == Direction.Axis.X) {
                guard.rotateXDegrees(inPlaneYaw - 90)
                     .rotateZDegrees(facing == Direction.WEST ? -90 : 90);
            } else if (axis == Direction.Axis.Z) {
                guard.rotateZDegrees(inPlaneYaw - 90)
                     .rotateXDegrees(-90);
                if (facing == Direction.NORTH)
                    guard.rotateZDegrees(180);
            } else {
                guard.rotateYDegrees(inPlaneYaw)
                     .rotateZDegrees(180);
            }
            guard.uncenter();
            guard.setChanged();
        }
    }
}
