// Stand-in for Flywheel's Instancer: creates and keeps instances of one model.
package dev.engine_room.flywheel.api.instance;

import dev.engine_room.flywheel.api.model.Model;

import java.util.*;

/**
 * A final class here; in Flywheel, Instancer is an interface the engine implements.
 */
public final class Instancer<I extends Instance> {
    private final InstanceType<I> type;
    private final Model model;
    private final List<I> instances = new ArrayList<>();

    public Instancer(InstanceType<I> type, Model model) {
        this.type = type;
        this.model = model;
    }

    public I createInstance() {
        I instance = type.create();
        instances.add(instance);
        return instance;
    }
}
