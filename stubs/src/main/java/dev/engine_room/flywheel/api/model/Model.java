// Stand-in for Flywheel's Model: geometry is not built, only identified.
package dev.engine_room.flywheel.api.model;

public interface Model {
}
