// Stand-in for Minecraft's MultiBufferSource: BufferSource records the
// vertices it is given (render type and position after the pose) instead of drawing them.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.*;

import org.joml.Vector3f;

public interface MultiBufferSource {
    VertexConsumer getBuffer(RenderType type);

    record Vertex(RenderType type, Vector3f pos) {}

    class BufferSource implements MultiBufferSource {
        public final List<Vertex> vertices = new ArrayList<>();

        @Override
        public VertexConsumer getBuffer(RenderType type) {
            return new VertexConsumer() {
                @Override public VertexConsumer addVertex(float x, float y, float z) { vertices.add(new Vertex(type, new Vector3f(x, y, z))); return this; }
                @Override public VertexConsumer setColor(int r, int g, int b, int a) { return this; }
            };
        }

        /**
         * Draws nothing; Minecraft draws the batched vertices.
         */
        public void endBatch(RenderType type) {}
    }
}
