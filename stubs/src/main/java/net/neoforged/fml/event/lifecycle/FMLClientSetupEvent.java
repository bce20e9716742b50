// Stand-in for FML's FMLClientSetupEvent: setup on the physical client.
package net.neoforged.fml.event.lifecycle;

public class FMLClientSetupEvent extends ParallelDispatchEvent {
}
