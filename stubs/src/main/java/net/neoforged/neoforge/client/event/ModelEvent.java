// Stand-in for NeoForge's ModelEvent: RegisterAdditional keeps
// the extra model ids; ModifyBakingResult hands out the (mutable) baked model map.
package net.neoforged.neoforge.client.event;

import java.util.*;

import net.minecraft.client.resources.model.*;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

/**
 * ModifyBakingResult gives only the model map; NeoForge's also offers getModelBakery().
 */
public abstract class ModelEvent extends Event {
    public static class RegisterAdditional extends ModelEvent implements IModBusEvent {
        private final Set<ModelResourceLocation> models = new LinkedHashSet<>();

        public void register(ModelResourceLocation model) { models.add(model); }
        public Set<ModelResourceLocation> getModels() { return models; }
    }

    public static class ModifyBakingResult extends ModelEvent implements IModBusEvent {
        private final Map<ModelResourceLocation, BakedModel> models;

        public ModifyBakingResult(Map<ModelResourceLocation, BakedModel> models) { this.models = models; }
        public Map<ModelResourceLocation, BakedModel> getModels() { return models; }
    }
}
