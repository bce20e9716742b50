// Stand-in for Minecraft's GuiGraphics: records every draw call, with the
// pose matrix at that moment, in `calls` so tests can check what was drawn.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.*;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

import org.joml.Matrix4f;

public class GuiGraphics {
    public record Call(String op, Object what, List<Number> args, Matrix4f pose) {
        @Override public String toString() { return op + " " + what + " " + args; }
    }

    public final List<Call> calls = new ArrayList<>();
    private final PoseStack pose = new PoseStack();

    private void add(String op, Object what, Number... args) {
        calls.add(new Call(op, what, List.of(args), new Matrix4f(pose.last().pose())));
    }

    public PoseStack pose() { return pose; }
    /**
     * Fixed at the constants, whereas the game reads the GUI-scaled window size.
     */
    public int guiWidth() { return Minecraft.GUI_WIDTH; }
    public int guiHeight() { return Minecraft.GUI_HEIGHT; }

    public void blit(ResourceLocation texture, int x, int y, float u, float v, int w, int h, int texW, int texH) {
        add("blit", texture, x, y, u, v, w, h, texW, texH);
    }

    public void fill(int x1, int y1, int x2, int y2, int color) { add("fill", null, x1, y1, x2, y2, color); }

    public int drawString(Font font, String text, int x, int y, int color, boolean shadow) {
        add("drawString", text, x, y, color, shadow ? 1 : 0);
        return x + font.width(text) + (shadow ? 1 : 0);
    }

    public int drawString(Font font, Component text, int x, int y, int color, boolean shadow) {
        return drawString(font, text.getString(), x, y, color, shadow);
    }

    public void renderItem(ItemStack stack, int x, int y) { add("renderItem", stack, x, y); }
    public void renderItemDecorations(Font font, ItemStack stack, int x, int y) { add("renderItemDecorations", stack, x, y); }
    public void renderTooltip(Font font, Component text, int x, int y) { add("tooltip", text.getString(), x, y); }
}
