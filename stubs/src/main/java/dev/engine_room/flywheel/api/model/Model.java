// Stand-in for Flywheel's dev.engine_room.flywheel.api.model.Model: geometry is not built, only identified.
package dev.engine_room.flywheel.api.model;

public interface Model {
}
