// Stand-in for Flywheel's TransformStack: transforms a PoseStack's current pose.
package dev.engine_room.flywheel.lib.transform;

import com.mojang.blaze3d.vertex.PoseStack;

import org.joml.Matrix4fc;

public record TransformStack(PoseStack stack) implements Transform<TransformStack> {
    public static TransformStack of(PoseStack stack) {
        return new TransformStack(stack);
    }

    @Override
    public TransformStack mulPose(Matrix4fc matrix) {
        // The entry's normal matrix is untouched; Flywheel's version rotates it too.
        stack.last().pose().mul(matrix);
        return this;
    }
}
