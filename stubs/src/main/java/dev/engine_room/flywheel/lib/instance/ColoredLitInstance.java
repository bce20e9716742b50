// Stand-in for Flywheel's dev.engine_room.flywheel.lib.instance.ColoredLitInstance: colour and light values only.
package dev.engine_room.flywheel.lib.instance;

public abstract class ColoredLitInstance extends AbstractInstance {
    public int light;
    public int color = 0xFFFFFFFF;

    public ColoredLitInstance light(int light) {
        this.light = light;
        return this;
    }
}
