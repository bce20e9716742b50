// Stand-in for Flywheel's ColoredLitInstance: colour and light values only.
package dev.engine_room.flywheel.lib.instance;

public abstract class ColoredLitInstance extends AbstractInstance {
    public int light;
    public int color = 0xFFFFFFFF;
}
