// Stand-in for Minecraft's BakedGlyph: draws one quad
// (advance-1 wide, 8 high) into the vertex consumer, so recorders see where text went.
package net.minecraft.client.gui.font.glyphs;

import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.gui.Font;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import org.joml.Matrix4f;

public class BakedGlyph {
    private static final RenderType TYPE = RenderType.text(ResourceLocation.fromNamespaceAndPath("minecraft", "default/0"));
    public final int codepoint;
    public final float advance;

    public BakedGlyph(int codepoint, float advance) {
        this.codepoint = codepoint;
        this.advance = advance;
    }

    public RenderType renderType(Font.DisplayMode mode) { return TYPE; }

    public void render(boolean italic, float x, float y, Matrix4f pose, VertexConsumer buffer,
            float r, float g, float b, float a, int light) {
        float w = Math.max(advance - 1, 0), skew = italic ? 1 : 0;
        float[][] corners = {{x + skew, y}, {x, y + 8}, {x + w, y + 8}, {x + w + skew, y}};
        // No texture coordinates are written, whereas the game's glyph also sets UVs from its
        // atlas.
        for (float[] c : corners) buffer.addVertex(pose, c[0], c[1], 0).setColor(r, g, b, a).setLight(light);
    }
}
