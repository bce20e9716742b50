// Stand-in for NeoForge's RegisterGuiLayersEvent: keeps each layer
// with its id and the layer it goes above.
package net.neoforged.neoforge.client.event;

import java.util.*;

import net.minecraft.client.gui.LayeredDraw;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class RegisterGuiLayersEvent extends Event implements IModBusEvent {
    public record Entry(ResourceLocation id, ResourceLocation above, LayeredDraw.Layer layer) {}

    private final List<Entry> layers = new ArrayList<>();

    public void registerAbove(ResourceLocation other, ResourceLocation id, LayeredDraw.Layer layer) { layers.add(new Entry(id, other, layer)); }
    public List<Entry> getLayers() { return layers; }
}
