// Stand-in for NeoForge's QuadTransformers: moves quad corners by a transformation.
package net.neoforged.neoforge.client.model;

import com.mojang.math.Transformation;

import net.minecraft.client.renderer.block.model.BakedQuad;

import org.joml.Matrix4f;
import org.joml.Vector3f;

public final class QuadTransformers {
    public static IQuadTransformer applying(Transformation transformation) {
        Matrix4f m = transformation.getMatrix();
        return quad -> {
            // Only positions move here; NeoForge's version also transforms each vertex normal.
            float[] p = quad.positions().clone();
            for (int i = 0; i < p.length; i += 3) {
                Vector3f v = m.transformPosition(new Vector3f(p[i], p[i + 1], p[i + 2]));
                p[i] = v.x;
                p[i + 1] = v.y;
                p[i + 2] = v.z;
            }
            return new BakedQuad(p, quad.direction());
        };
    }
}
