// Stand-in for Flywheel's DynamicVisual: a visual updated every frame.
package dev.engine_room.flywheel.api.visual;

public interface DynamicVisual {
    void beginFrame(Context ctx);

    // Per-frame data handed to beginFrame; a test can pass a lambda.
    @FunctionalInterface
    interface Context {
        float partialTick();
    }
}
