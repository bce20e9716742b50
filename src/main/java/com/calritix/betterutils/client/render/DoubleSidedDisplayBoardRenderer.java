/*
 * Draws a flap display as usual and then, for the controller block only, draws every line's text a
 * second time on the back face. It does this by turning the pose 180° past the display's facing.
 * Each line is centred from the summed section widths plus gaps. Characters reach the buffers
 * through StringDecomposer, which feeds them to a FlapRenderOutput. That sink holds the line
 * colour, light and glow state, and tracks the x offset within the current section.
 */
package com.calritix.betterutils.client.render;

import com.calritix.betterutils.mixin.FlapDisplaySectionAccessor;
import com.mojang.blaze3d.font.GlyphInfo;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.simibubi.create.content.trains.display.FlapDisplayBlock;
import com.simibubi.create.content.trains.display.FlapDisplayBlockEntity;
import com.simibubi.create.content.trains.display.FlapDisplayLayout;
import com.simibubi.create.content.trains.display.FlapDisplayRenderer;
import com.simibubi.create.content.trains.display.FlapDisplaySection;
import com.simibubi.create.foundation.mixin.accessor.FontAccessor;

import dev.engine_room.flywheel.lib.transform.TransformStack;

import java.util.List;

import net.createmod.catnip.animation.AnimationTickHolder;
import net.createmod.catnip.math.AngleHelper;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.font.FontSet;
import net.minecraft.client.gui.font.glyphs.BakedGlyph;
import net.minecraft.client.gui.font.glyphs.EmptyGlyph;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.network.chat.Style;
import net.minecraft.network.chat.TextColor;
import net.minecraft.util.FormattedCharSink;
import net.minecraft.util.StringDecomposer;
import net.minecraft.world.level.Level;

import org.joml.Matrix4f;

public class DoubleSidedDisplayBoardRenderer extends FlapDisplayRenderer {

	public DoubleSidedDisplayBoardRenderer(BlockEntityRendererProvider.Context ctx) {
		super(ctx);
	}

	@Override
	protected void renderSafe(FlapDisplayBlockEntity be, float partialTicks, PoseStack ms,
			MultiBufferSource buffer, int light, int overlay) {
		super.renderSafe(be, partialTicks, ms, buffer, light, overlay);
		// Only the controller renders text, which keeps multi-block displays from drawing the back
		// text once per block.
		if (!be.isController) {
			return;
		}

		float yaw = AngleHelper.horizontalAngle(be.getBlockState().getValue(FlapDisplayBlock.HORIZONTAL_FACING)) + 180;
		renderBackText(be, ms, buffer, light, yaw);
	}

	private static void renderBackText(FlapDisplayBlockEntity be, PoseStack ms, MultiBufferSource buffer, int light, float yawDegrees) {
		Font fontRenderer = Minecraft.getInstance().font;
		FontSet fontSet = ((FontAccessor) fontRenderer).create$getFonts()
			.apply(Style.DEFAULT_FONT);
		List<FlapDisplayLayout> lines = be.getLines();
		// At 1/32 scale, 32 text units span one block. The Y flip turns the font's
		// downward-growing Y into world up.
		float scale = 1 / 32f;

		ms.pushPose();
		TransformStack.of(ms)
			.center()
			.rotateYDegrees(yawDegrees)
			.uncenter()
			.translate(0, 0, -3 / 16f);
		ms.translate(0, 1, 1);
		ms.scale(scale, scale, scale);
		ms.scale(1, -1, 1);
		ms.translate(0, 0, 0.5f);

		for (int line = 0; line < lines.size(); line++) {
			List<FlapDisplaySection> sections = lines.get(line)
				.getSections();
			int color = be.getLineColor(line);

			ms.pushPose();

			float totalSize = 0;
			// A section occupies its size plus 8 units if it has a gap, otherwise 1.
			for (FlapDisplaySection section : sections)
				totalSize += section.getSize() + (access(section).betterutils$hasGap() ? 8 : 1);

			// Worked example: with xSize 1 and totalSize 40, x = 16 − 20 + 1 + 0 = −3. With xSize
			// 2, the offset term subtracts 32 more.
			ms.translate((be.xSize * 16) - (totalSize / 2f) + 1 + backTextXOffset(be), 4.5f, 0);

			// The sink keeps this pose matrix itself. PoseStack.translate changes that matrix in
			// place, so the per-section translate below moves where the next section draws.
			PoseStack.Pose transform = ms.last();
			FlapRenderOutput renderOutput =
				new FlapRenderOutput(buffer, color, transform.pose(), light, line, !be.isSpeedRequirementFulfilled(),
					be.getLevel(), be.isLineGlowing(line));

			for (int i = 0; i < sections.size(); i++) {
				FlapDisplaySection section = sections.get(i);
				FlapDisplaySectionAccessor accessor = access(section);
				renderOutput.nextSection(section);
				int ticks = AnimationTickHolder.getTicks(be.getLevel());
				String[] cyclingOptions = accessor.betterutils$cyclingOptions();
				boolean[] spinning = accessor.betterutils$spinning();
				// A section spinning as a whole, and not drawn per character, shows a rotating
				// cycling option. Example: ticks 30, section 1, 10 options gives (10 + 13) % 10 =
				// 3.
				String text = section.renderCharsIndividually() || !spinning[0]
					? accessor.betterutils$text()
					: cyclingOptions[(ticks / 3 + i * 13) % cyclingOptions.length];
				StringDecomposer.iterateFormatted(text, Style.EMPTY, renderOutput);
				ms.translate(section.getSize() + (accessor.betterutils$hasGap() ? 8 : 1), 0, 0);
			}

			// When the buffer is a BufferSource, the batch for the font's white-glyph render type
			// is flushed after each line.
			if (buffer instanceof MultiBufferSource.BufferSource bs) {
				BakedGlyph texturedGlyph = fontSet.whiteGlyph();
				bs.endBatch(texturedGlyph.renderType(Font.DisplayMode.NORMAL));
			}
			ms.popPose();

			// Each following line sits 16 units, half a block, lower.
			ms.translate(0, 16, 0);
		}

		ms.popPose();
	}

	private static FlapDisplaySectionAccessor access(FlapDisplaySection section) {
		return (FlapDisplaySectionAccessor) section;
	}

	private static float backTextXOffset(FlapDisplayBlockEntity be) {
		return -(be.xSize - 1) * 32;
	}

	private static class FlapRenderOutput implements FormattedCharSink {

		final MultiBufferSource bufferSource;
		final float r;
		final float g;
		final float b;
		final float a;
		final Matrix4f pose;
		final int light;
		final boolean paused;
		final Level level;
		final int lineIndex;

		FlapDisplaySection section;
		float x;

		FlapRenderOutput(MultiBufferSource buffer, int color, Matrix4f pose, int light, int lineIndex, boolean paused,
			Level level, boolean glowing) {
			this.bufferSource = buffer;
			this.lineIndex = lineIndex;
			this.level = level;
			// The colour is unpacked as 0xRRGGBB into 0–1 floats. Glowing lines use alpha 0.975
			// and full brightness; other lines use alpha 0.85 and the block's light.
			this.a = glowing ? .975f : .85f;
			this.r = (color >> 16 & 0xFF) / 255.0F;
			this.g = (color >> 8 & 0xFF) / 255.0F;
			this.b = (color & 0xFF) / 255.0F;
			this.pose = pose;
			this.light = glowing ? LightTexture.FULL_BRIGHT : light;
			this.paused = paused;
		}

		void nextSection(FlapDisplaySection section) {
			this.section = section;
			// x restarts at 0 for each section, because the section's start is already set by the
			// pose translate.
			this.x = 0;
		}

		@Override
		public boolean accept(int charIndex, Style style, int glyph) {
			Font fontRenderer = Minecraft.getInstance().font;
			FontSet fontSet = ((FontAccessor) fontRenderer).create$getFonts()
				.apply(Style.DEFAULT_FONT);
			FlapDisplaySectionAccessor accessor = access(section);
			boolean[] spinning = accessor.betterutils$spinning();
			String[] cyclingOptions = accessor.betterutils$cyclingOptions();
			int ticks = paused ? 0 : AnimationTickHolder.getTicks(level);
			float time = paused ? 0 : AnimationTickHolder.getRenderTime(level);
			float dim = 1;
			// A character that spins individually cycles through its options at speed 1.75 when
			// spinningTicks is between 5 and 20 (exclusive), otherwise 2.5. When the fractional
			// part of cycle is above 0.5, code point 45 replaces the character; above 0.75, code
			// point 95 does. Otherwise the cycling option's first character is used. A paused
			// display always shows the option character.
			if (section.renderCharsIndividually() && spinning[Math.min(charIndex, spinning.length)]) {
				float speed = accessor.betterutils$spinningTicks() > 5 && accessor.betterutils$spinningTicks() < 20 ? 1.75f : 2.5f;
				float cycle = (time / speed) + (charIndex * 16.83f) + (lineIndex * .75f);
				float partial = cycle % 1;
				char cyclingGlyph = cyclingOptions[(int) cycle % cyclingOptions.length].charAt(0);
				glyph = paused ? cyclingGlyph
					: partial > .5f ? partial > .75f ? 95 : 45
						: cyclingGlyph;
				dim = .75f;
			}
			GlyphInfo glyphInfo = fontSet.getGlyphInfo(glyph, false);
			// The advance is taken before the whole-section swap below, so spacing follows the
			// original glyph's width.
			float glyphWidth = glyphInfo.getAdvance(false);

			if (!section.renderCharsIndividually() && spinning[0]) {
				// A whole-section spin runs in three tick phases. Phase 0 maps width-6 glyphs to
				// 45 and width-1 glyphs to 39, and phase 2 maps them to 95 and 46. Phases 0 and 2
				// are also dimmed.
				glyph = ticks % 3 == 0 ? glyphWidth == 6 ? 45 : glyphWidth == 1 ? 39 : glyph : glyph;
				glyph = ticks % 3 == 2 ? glyphWidth == 6 ? 95 : glyphWidth == 1 ? 46 : glyph : glyph;
				if (ticks % 3 != 1)
					dim = .75f;
			}

			BakedGlyph bakedGlyph = style.isObfuscated() && glyph != 32 ? fontSet.getRandomGlyph(glyphInfo)
				: fontSet.getGlyph(glyph);
			TextColor textColor = style.getColor();
			float red;
			float green;
			float blue;
			// An explicit style colour overrides the line colour, and the dim factor is then
			// ignored.
			if (textColor != null) {
				int colorValue = textColor.getValue();
				red = (colorValue >> 16 & 0xFF) / 255.0F;
				green = (colorValue >> 8 & 0xFF) / 255.0F;
				blue = (colorValue & 0xFF) / 255.0F;
			} else {
				red = this.r * dim;
				green = this.g * dim;
				blue = this.b * dim;
			}

			float standardWidth = accessor.betterutils$wideFlaps() ? 9f : 7f;
			// Per-character sections centre each glyph in a fixed cell of 9 (wide flaps) or 7
			// units. Example: a 5-wide glyph in a 7 cell shifts by 1 before drawing and by 6
			// after, so it advances 7 in all.
			if (section.renderCharsIndividually())
				x += (standardWidth - glyphWidth) / 2f;

			if (!(bakedGlyph instanceof EmptyGlyph)) {
				VertexConsumer vertexconsumer = bufferSource.getBuffer(bakedGlyph.renderType(Font.DisplayMode.NORMAL));
				bakedGlyph.render(style.isItalic(), x, 0.0F, pose, vertexconsumer, red, green, blue, a, light);
			}

			if (section.renderCharsIndividually())
				x += standardWidth - (standardWidth - glyphWidth) / 2f;
			else
				x += glyphWidth;
			// Returning true tells StringDecomposer to keep feeding characters.
			return true;
		}
	}
}
