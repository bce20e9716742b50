// Stand-in for NeoForge's NeoForge: the game event bus (a real bus).
package net.neoforged.neoforge.common;

import net.neoforged.bus.api.*;
import net.neoforged.fml.event.IModBusEvent;

public class NeoForge {
    // Mod-bus events posted here would never reach their listeners, so the bus refuses them.
    public static final IEventBus EVENT_BUS = BusBuilder.builder().classChecker(type -> {
        if (IModBusEvent.class.isAssignableFrom(type)) {
            throw new IllegalArgumentException(type + " is a mod-bus event");
        }
    }).build();
}
