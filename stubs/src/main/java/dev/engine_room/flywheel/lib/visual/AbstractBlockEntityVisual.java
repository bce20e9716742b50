// Stand-in for Flywheel's AbstractBlockEntityVisual: the fields visuals and mixins use.
package dev.engine_room.flywheel.lib.visual;

import dev.engine_room.flywheel.api.instance.*;
import dev.engine_room.flywheel.api.visual.SectionTrackedVisual;
import dev.engine_room.flywheel.api.visualization.VisualizationContext;

import it.unimi.dsi.fastutil.longs.*;

import java.util.function.Consumer;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public abstract class AbstractBlockEntityVisual<T extends BlockEntity> implements SectionTrackedVisual {
    protected final VisualizationContext visualizationContext;
    protected final T blockEntity;
    protected final BlockPos pos;
    protected final BlockPos visualPos;
    protected final BlockState blockState;
    protected SectionCollector lightSections;
    // The sections last handed to lightSections; the engine would relight them.
    public LongSet trackedSections = LongSets.EMPTY_SET;

    public AbstractBlockEntityVisual(VisualizationContext ctx, T blockEntity, float partialTick) {
        this.visualizationContext = ctx;
        this.blockEntity = blockEntity;
        this.pos = blockEntity.getBlockPos();
        this.visualPos = pos.subtract(ctx.renderOrigin());
        this.blockState = blockEntity.getBlockState();
        // The visual installs its own collector, so reported sections land in trackedSections; in
        // Flywheel the engine supplies the collector.
        setSectionCollector(sections -> trackedSections = sections);
    }

    @Override
    public void setSectionCollector(SectionCollector collector) {
        this.lightSections = collector;
    }

    protected InstancerProvider instancerProvider() {
        return visualizationContext.instancerProvider();
    }

    public void update(float partialTick) {
    }

    public void updateLight(float partialTick) {
    }

    // The stand-in has no light engine, so instances keep their light.
    protected void relight(Instance... instances) {
    }

    public void collectCrumblingInstances(Consumer<Instance> consumer) {
    }

    public void delete() {
        _delete();
    }

    protected void _delete() {
    }
}
