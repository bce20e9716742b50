/*
 * Draws the item shown on each button of a contraption-controls block, laid flat on the button
 * face. render sets up one block-wide rotation from the block state through applyBlockRotation. It
 * then pushes a separate pose for each button, so that button's offset, scale and tilt never leak
 * into the next one. getYRot picks the turn about the vertical axis.
 */
package com.calritix.betterutils.client.render;

import com.calritix.betterutils.ModGlyphItems;
import com.calritix.betterutils.block.ContraptionControlsBlock;
import com.calritix.betterutils.blockentity.ContraptionControlsBlockEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

public class ContraptionControlsRenderer implements BlockEntityRenderer<ContraptionControlsBlockEntity> {
	public ContraptionControlsRenderer(BlockEntityRendererProvider.Context ctx) {
	}

	@Override
	public void render(ContraptionControlsBlockEntity be, float partialTick, PoseStack ms,
			MultiBufferSource buffer, int light, int overlay) {
		BlockState state = be.getBlockState();
		ms.pushPose();
		applyBlockRotation(ms, state);

		// Buttons whose display stack is empty are skipped, so the loop draws only the slots that
		// hold something.
		for (ContraptionControlsBlockEntity.ButtonSpec button : ContraptionControlsBlockEntity.BUTTONS) {
			ItemStack stack = be.getDisplayStack(button.index());
			if (stack.isEmpty()) {
				continue;
			}

			ms.pushPose();
			// Button centres are in sixteenths of a block, so dividing by 16 converts them to
			// block units. The extra 0.1 lifts the item a tenth of a pixel above the face.
			ms.translate(button.centerX() / 16.0, (button.centerY() + 0.1) / 16.0, button.centerZ() / 16.0);
			// Glyph items get a larger scale (0.41) than other items (0.16). In both cases the
			// 270° turn about X lays the item flat on the face.
			if (ModGlyphItems.isGlyph(stack)) {
				ms.scale(0.41F, 0.41F, 0.41F);
				ms.mulPose(Axis.XP.rotationDegrees(270));
			} else {
				ms.scale(0.16F, 0.16F, 0.16F);
				ms.mulPose(Axis.XP.rotationDegrees(270));
			}
			Minecraft.getInstance().getItemRenderer().renderStatic(stack, ItemDisplayContext.FIXED, light, overlay,
					ms, buffer, be.getLevel(), 0);
			ms.popPose();
		}

		ms.popPose();
	}

	/**
	 * The pose is rotated about the block centre by translating to (0.5,0.5,0.5), rotating and
	 * translating back. The Y turn is multiplied first, so it is applied to vertices after the X
	 * tilt. For example, NORTH gives a 90° tilt, then a 180° yaw.
	 */
	private static void applyBlockRotation(PoseStack ms, BlockState state) {
		Direction facing = state.getValue(ContraptionControlsBlock.FACING);
		int xRot = switch (facing) {
			case NORTH, SOUTH, EAST, WEST -> 90;
			case DOWN -> 180;
			default -> 0;
		};
		int yRot = getYRot(state);

		ms.translate(0.5, 0.5, 0.5);
		if (yRot != 0) {
			ms.mulPose(Axis.YP.rotationDegrees(yRot));
		}

		if (xRot != 0) {
			ms.mulPose(Axis.XP.rotationDegrees(xRot));
		}
		ms.translate(-0.5, -0.5, -0.5);
	}

	private static int getYRot(BlockState state) {
		Direction facing = state.getValue(ContraptionControlsBlock.FACING);
		// For an upward-facing block, yaw comes from HORIZONTAL_FACING. For every other facing, it
		// comes from FACING itself.
		if (facing == Direction.UP) {
			return switch (state.getValue(ContraptionControlsBlock.HORIZONTAL_FACING)) {
				case NORTH -> 0;
				case SOUTH -> 180;
				case EAST -> 270;
				case WEST -> 90;
				default -> 0;
			};
		}
		return switch (facing) {
			case NORTH -> 180;
			case SOUTH -> 0;
			case EAST -> 90;
			case WEST -> 270;
			case DOWN -> 180;
			default -> 0;
		};
	}
}
