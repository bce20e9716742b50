// Stand-in for NeoForge's RegisterCapabilitiesEvent: binds providers to
// block entity types and keeps the list so the start can print it.
package net.neoforged.neoforge.capabilities;

import java.util.*;
import net.minecraft.world.level.block.entity.*;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class RegisterCapabilitiesEvent extends Event implements IModBusEvent {
    public record Registration(BlockCapability<?, ?> capability, BlockEntityType<?> type) {}

    private final List<Registration> registrations = new ArrayList<>();

    public <T, C, BE extends BlockEntity> void registerBlockEntity(BlockCapability<T, C> capability, BlockEntityType<BE> type,
            ICapabilityProvider<? super BE, C, T> provider) {
        // One provider per type here; NeoForge keeps several.
        capability.providers.put(type, provider);
        registrations.add(new Registration(capability, type));
    }
}
