// Stand-in for Flywheel's InstanceType: makes instances of one kind.
package dev.engine_room.flywheel.api.instance;

@FunctionalInterface
public interface InstanceType<I extends Instance> {
    I create();
}
