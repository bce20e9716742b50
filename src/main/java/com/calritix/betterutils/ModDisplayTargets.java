package com.calritix.betterutils;

import com.simibubi.create.AllDisplayTargets;
import com.simibubi.create.api.behaviour.display.DisplayTarget;

import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;

/**
 * Attaches the double-sided display board block to Create's
 * {@link DisplayTarget} system, reusing the Display Board target.
 */
public class ModDisplayTargets {

    /**
     * Ensures the display-board target is bound to this block only once.
     */
    private static boolean associated;

    public static void register(FMLCommonSetupEvent event) {
        event.enqueueWork(() -> {
            if (associated)
                return;

            // The block reuses Create's display-board target rather than defining its own.
            DisplayTarget.BY_BLOCK.register(ModBlocks.DOUBLE_SIDED_DISPLAY_BOARD.get(),
                AllDisplayTargets.DISPLAY_BOARD.get());

            associated = true;
        });
    }

}
