// Stand-in for Catnip's SuperByteBuffer: keeps a real transform; drawing does nothing.
package net.createmod.catnip.render;

import com.mojang.blaze3d.vertex.*;

import dev.engine_room.flywheel.lib.transform.Transform;

import org.joml.Matrix4f;
import org.joml.Matrix4fc;

public class SuperByteBuffer implements Transform<SuperByteBuffer> {
    public final Matrix4f pose = new Matrix4f();
    public int light;

    @Override
    public SuperByteBuffer mulPose(Matrix4fc matrix) {
        pose.mul(matrix);
        return this;
    }

    public SuperByteBuffer light(int light) {
        this.light = light;
        return this;
    }

    // Buffers are shared through the cache, so the transform is reset after each draw.
    public void renderInto(PoseStack ms, VertexConsumer consumer) {
        pose.identity();
    }
}
