// Stand-in for Flywheel's TransformedInstance: an instance with a real pose matrix.
package dev.engine_room.flywheel.lib.instance;

import dev.engine_room.flywheel.lib.transform.Transform;

import org.joml.Matrix4f;
import org.joml.Matrix4fc;

public class TransformedInstance extends ColoredLitInstance implements Transform<TransformedInstance> {
    public final Matrix4f pose = new Matrix4f();

    @Override
    public TransformedInstance mulPose(Matrix4fc matrix) {
        pose.mul(matrix);
        return this;
    }

    public TransformedInstance setIdentityTransform() {
        pose.identity();
        return this;
    }
}
