/*
 * Replaces the normal item-frame rendering for glyph items. When the item in a frame is a glyph,
 * the event is cancelled and the stack is drawn enlarged on the face and squashed almost flat in
 * depth. Glow item frames render it at full brightness.
 */
package com.calritix.betterutils.client.render;

import com.calritix.betterutils.BetterUtils;
import com.calritix.betterutils.ModGlyphItems;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.decoration.ItemFrame;
import net.minecraft.world.item.ItemDisplayContext;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RenderItemInFrameEvent;

@EventBusSubscriber(modid = BetterUtils.MODID, value = Dist.CLIENT)
public final class GlyphItemFrameRender {

	/**
	 * X and Y are scaled by 3.2 while Z is scaled by 1/512, turning the item into a large, nearly
	 * flat face.
	 */
	private static final float FACE_SCALE = 3.2f;
	private static final float DEPTH_SCALE = 1 / 512f;
	private static final float FRAME_Z_OFFSET = -0.0f;

	private GlyphItemFrameRender() {
	}

	@SubscribeEvent
	public static void onRenderItemInFrame(RenderItemInFrameEvent event) {
		if (!ModGlyphItems.isGlyph(event.getItemStack())) {
			return;
		}
		// Cancelling stops the default frame item render, so the glyph is drawn only once.
		event.setCanceled(true);

		final ItemFrame frame = event.getItemFrameEntity();
		final PoseStack poseStack = event.getPoseStack();

		poseStack.pushPose();
		poseStack.translate(0.0f, 0.0f, FRAME_Z_OFFSET);
		poseStack.scale(FACE_SCALE, FACE_SCALE, DEPTH_SCALE);
		Minecraft.getInstance().getItemRenderer().renderStatic(
				event.getItemStack(),
				ItemDisplayContext.FIXED,
				frameLight(frame, event.getPackedLight()),
				OverlayTexture.NO_OVERLAY,
				poseStack,
				event.getMultiBufferSource(),
				frame.level(),
				frame.getId());
		poseStack.popPose();
	}

	private static int frameLight(final ItemFrame frame, final int packedLight) {
		return frame.getType() == EntityType.GLOW_ITEM_FRAME ? LightTexture.FULL_BRIGHT : packedLight;
	}
}
