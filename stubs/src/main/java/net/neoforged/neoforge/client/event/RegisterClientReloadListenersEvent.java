// Stand-in for NeoForge's RegisterClientReloadListenersEvent:
// keeps the listeners it is given.
package net.neoforged.neoforge.client.event;

import java.util.*;

import net.minecraft.server.packs.resources.PreparableReloadListener;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class RegisterClientReloadListenersEvent extends Event implements IModBusEvent {
    private final List<PreparableReloadListener> listeners = new ArrayList<>();

    /**
     * Only stored; NeoForge runs it on resource reloads.
     */
    public void registerReloadListener(PreparableReloadListener listener) { listeners.add(listener); }
}
