// Stand-in for FML's net.neoforged.fml.event.lifecycle.FMLClientSetupEvent: setup on the physical client.
package net.neoforged.fml.event.lifecycle;

public class FMLClientSetupEvent extends ParallelDispatchEvent {
}
