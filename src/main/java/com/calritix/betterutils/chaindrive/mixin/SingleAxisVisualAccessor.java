/*
 * Exposes the rotating shaft instance held by SingleAxisRotatingVisual, so the chain conveyor
 * mixin can reset and re-aim its rotation.
 */
package com.calritix.betterutils.chaindrive.mixin;

import com.simibubi.create.content.kinetics.base.RotatingInstance;
import com.simibubi.create.content.kinetics.base.SingleAxisRotatingVisual;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(value = SingleAxisRotatingVisual.class, remap = false)
public interface SingleAxisVisualAccessor {
    @Accessor("rotatingModel")
    RotatingInstance bu_getRotatingModel();
}
