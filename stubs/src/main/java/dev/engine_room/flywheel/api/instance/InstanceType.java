// Stand-in for Flywheel's dev.engine_room.flywheel.api.instance.InstanceType: makes instances of one kind.
package dev.engine_room.flywheel.api.instance;

@FunctionalInterface
public interface InstanceType<I extends Instance> {
    I create();
}
