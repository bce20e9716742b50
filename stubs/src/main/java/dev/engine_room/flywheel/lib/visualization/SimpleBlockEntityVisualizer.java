// Stand-in for Flywheel's SimpleBlockEntityVisualizer: the builder records
// each applied visualizer by block entity type.
package dev.engine_room.flywheel.lib.visualization;

import dev.engine_room.flywheel.api.visualization.VisualizationContext;
import dev.engine_room.flywheel.lib.visual.AbstractBlockEntityVisual;

import java.util.*;
import java.util.function.Predicate;

import net.minecraft.world.level.block.entity.*;

public record SimpleBlockEntityVisualizer<T extends BlockEntity>(Factory<T> factory, Predicate<T> skipVanillaRender) {
    public static final Map<BlockEntityType<?>, SimpleBlockEntityVisualizer<?>> REGISTERED = new LinkedHashMap<>();

    public static <T extends BlockEntity> Builder<T> builder(BlockEntityType<T> type) {
        return new Builder<>(type);
    }

    @FunctionalInterface
    public interface Factory<T extends BlockEntity> {
        AbstractBlockEntityVisual<?> create(VisualizationContext ctx, T blockEntity, float partialTick);
    }

    public static final class Builder<T extends BlockEntity> {
        private final BlockEntityType<T> type;
        private Factory<T> factory;
        private Predicate<T> skipVanillaRender = be -> true;

        private Builder(BlockEntityType<T> type) {
            this.type = type;
        }

        public Builder<T> factory(Factory<T> factory) {
            this.factory = factory;
            return this;
        }

        public Builder<T> skipVanillaRender(Predicate<T> skipVanillaRender) {
            this.skipVanillaRender = skipVanillaRender;
            return this;
        }

        /**
         * Stores the visualizer in REGISTERED, not in Flywheel's visualizer registry, and keeps a
         * missing factory as null where Flywheel's builder rejects it.
         */
        public SimpleBlockEntityVisualizer<T> apply() {
            SimpleBlockEntityVisualizer<T> visualizer = new SimpleBlockEntityVisualizer<>(factory, skipVanillaRender);
            REGISTERED.put(type, visualizer);
            return visualizer;
        }
    }
}
