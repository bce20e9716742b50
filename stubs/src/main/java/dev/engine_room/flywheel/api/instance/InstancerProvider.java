// Stand-in for Flywheel's InstancerProvider: one instancer per type and model.
package dev.engine_room.flywheel.api.instance;

import dev.engine_room.flywheel.api.model.Model;

import java.util.*;

public final class InstancerProvider {
    private final Map<List<Object>, Instancer<?>> instancers = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    public <I extends Instance> Instancer<I> instancer(InstanceType<I> type, Model model) {
        return (Instancer<I>) instancers.computeIfAbsent(List.of(type, model), k -> new Instancer<>(type, model));
    }
}
