// Stand-in for Mojang's Transformation (with NeoForge's blockCenterToCorner): one matrix.
package com.mojang.math;

import org.joml.Matrix4f;
import org.joml.Quaternionf;
import org.joml.Vector3f;

public final class Transformation {
    private final Matrix4f matrix;

    public Transformation(Matrix4f matrix) { this.matrix = new Matrix4f(matrix); }

    // translation * leftRotation * scale * rightRotation; null parts are left out.
    public Transformation(Vector3f translation, Quaternionf left, Vector3f scale, Quaternionf right) {
        matrix = new Matrix4f();
        if (translation != null) matrix.translate(translation);
        if (left != null) matrix.rotate(left);
        if (scale != null) matrix.scale(scale);
        if (right != null) matrix.rotate(right);
    }

    public Matrix4f getMatrix() { return new Matrix4f(matrix); }

    // The same transformation about the block centre instead of the origin.
    public Transformation blockCenterToCorner() {
        return new Transformation(new Matrix4f().translation(0.5f, 0.5f, 0.5f).mul(matrix).translate(-0.5f, -0.5f, -0.5f));
    }
}
