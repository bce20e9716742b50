/*
 * Accessor onto AbstractBlockEntityVisual's block state, block entity, visual position and light
 * section collector. Mixins on subclasses read these protected fields by casting the visual to
 * this interface, as the chain conveyor mixin does.
 */
package com.calritix.betterutils.chaindrive.mixin;

import dev.engine_room.flywheel.api.visual.SectionTrackedVisual;
import dev.engine_room.flywheel.lib.visual.AbstractBlockEntityVisual;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(value = AbstractBlockEntityVisual.class, remap = false)
public interface VisualAccessor {
    @Accessor("blockState")
    BlockState bu_getBlockState();

    @Accessor("blockEntity")
    BlockEntity bu_getBlockEntity();

    @Accessor("visualPos")
    BlockPos bu_getVisualPos();

    @Accessor("lightSections")
    SectionTrackedVisual.SectionCollector bu_getLightSections();
}
