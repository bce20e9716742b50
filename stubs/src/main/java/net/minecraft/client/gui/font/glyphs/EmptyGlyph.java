// Stand-in for Minecraft's EmptyGlyph: a space; draws nothing.
package net.minecraft.client.gui.font.glyphs;

import com.mojang.blaze3d.vertex.VertexConsumer;

import org.joml.Matrix4f;

public class EmptyGlyph extends BakedGlyph {
    public EmptyGlyph() { super(' ', 4); }

    @Override
    public void render(boolean italic, float x, float y, Matrix4f pose, VertexConsumer buffer,
            float r, float g, float b, float a, int light) {}
}
