// Stand-in for Flywheel's Transform: every step multiplies a real joml matrix.
package dev.engine_room.flywheel.lib.transform;

import net.minecraft.core.*;

import org.joml.Matrix4f;
import org.joml.Matrix4fc;
import org.joml.Quaternionfc;

/**
 * Only a pose matrix is kept; Flywheel's Transform also updates a normal matrix when rotating or
 * scaling, which nothing here does.
 */
public interface Transform<S extends Transform<S>> {
    // Applies the matrix after the current transform (right-multiplies), like PoseStack does.
    S mulPose(Matrix4fc matrix);

    default S translate(float x, float y, float z) {
        return mulPose(new Matrix4f().translation(x, y, z));
    }

    default S translate(Vec3i vec) {
        return translate(vec.getX(), vec.getY(), vec.getZ());
    }

    default S center() {
        return translate(.5f, .5f, .5f);
    }

    default S uncenter() {
        return translate(-.5f, -.5f, -.5f);
    }

    default S scale(float factor) {
        return mulPose(new Matrix4f().scaling(factor));
    }

    default S rotate(Quaternionfc quaternion) {
        return mulPose(new Matrix4f().rotation(quaternion));
    }

    default S rotate(float radians, Direction.Axis axis) {
        return mulPose(new Matrix4f().rotation(radians, axis == Direction.Axis.X ? 1 : 0,
                axis == Direction.Axis.Y ? 1 : 0, axis == Direction.Axis.Z ? 1 : 0));
    }

    default S rotateDegrees(float degrees, Direction.Axis axis) {
        return rotate((float) Math.toRadians(degrees), axis);
    }

    default S rotateXDegrees(float degrees) {
        return rotateDegrees(degrees, Direction.Axis.X);
    }

    default S rotateYDegrees(float degrees) {
        return rotateDegrees(degrees, Direction.Axis.Y);
    }

    default S rotateZDegrees(float degrees) {
        return rotateDegrees(degrees, Direction.Axis.Z);
    }

    default S rotateCenteredDegrees(float degrees, Direction.Axis axis) {
        center().rotateDegrees(degrees, axis);
        return uncenter();
    }
}
