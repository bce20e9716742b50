/*
 * Accessor that exposes the chain conveyor visual's private guards list and invokes its
 * setupGuards, so the visual mixin can read guards and rebuild them on demand.
 */
package com.calritix.betterutils.chaindrive.mixin;

import com.simibubi.create.content.kinetics.chainConveyor.ChainConveyorVisual;

import dev.engine_room.flywheel.lib.instance.TransformedInstance;

import java.util.List;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(value = ChainConveyorVisual.class, remap = false)
public interface ChainVisualAccessor {
    @Accessor("guards")
    List<TransformedInstance> bu_getGuards();

    @Invoker("setupGuards")
    void bu_setupGuards();
}
