// Stand-in for Create's AllDisplayTargets.
package com.simibubi.create;

import com.simibubi.create.api.behaviour.display.DisplayTarget;
import com.simibubi.create.api.registry.CreateBuiltInRegistries;
import com.simibubi.create.content.trains.display.FlapDisplayTarget;
import com.simibubi.create.foundation.data.CreateEntry;

import net.minecraft.core.Registry;

public class AllDisplayTargets {
    public static final CreateEntry<DisplayTarget> DISPLAY_BOARD = new CreateEntry<DisplayTarget>()
        .set(Registry.register(CreateBuiltInRegistries.DISPLAY_TARGET, Create.asResource("display_board"), new FlapDisplayTarget()));

    public static void init() {}
}
