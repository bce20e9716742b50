/*
 * Draws the rotating rod of a mega light as a standalone baked model. It spins about the vertical
 * axis using the same angle Create computes for kinetic block entities. Rendering is skipped when
 * the block entity has no level or when the rod model was not loaded.
 */
package com.calritix.betterutils.client.render;

import com.calritix.betterutils.BetterUtils;
import com.calritix.betterutils.blockentity.MegaLightBlockEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import com.simibubi.create.content.kinetics.base.KineticBlockEntityRenderer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.client.model.data.ModelData;

public class MegaLightRenderer implements BlockEntityRenderer<MegaLightBlockEntity> {
	/**
	 * The standalone model location must be loaded as an extra model; otherwise the model manager
	 * returns its missing model and render draws nothing.
	 */
	public static final ModelResourceLocation ROD_MODEL = ModelResourceLocation.standalone(
			BetterUtils.id("block/mega_light/rod"));

	public MegaLightRenderer(BlockEntityRendererProvider.Context context) {
	}

	@Override
	public void render(MegaLightBlockEntity be, float partialTick, PoseStack stack, MultiBufferSource buffer,
			int packedLight, int packedOverlay) {
		Level level = be.getLevel();
		if (level == null) {
			return;
		}

		Minecraft mc = Minecraft.getInstance();
		BakedModel rodModel = mc.getModelManager().getModel(ROD_MODEL);
		// The model manager hands back its missing model for unknown locations. Comparing against
		// it avoids drawing a placeholder in place of the rod.
		if (rodModel == mc.getModelManager().getMissingModel()) {
			return;
		}

		// The angle is in radians, matching Axis.YP.rotation rather than rotationDegrees.
		float angle = KineticBlockEntityRenderer.getAngleForBe(be, be.getBlockPos(), Direction.Axis.Y);
		stack.pushPose();
		// Translating to the block centre and back makes the rod spin about the block's own
		// vertical axis instead of its corner.
		stack.translate(0.5, 0.5, 0.5);
		stack.mulPose(Axis.YP.rotation(angle));
		stack.translate(-0.5, -0.5, -0.5);
		// The model is drawn with the cutout render type, untinted (1,1,1), with empty model data
		// and no random source.
		mc.getBlockRenderer().getModelRenderer().renderModel(stack.last(), buffer.getBuffer(RenderType.cutout()), null,
				rodModel, 1.0f, 1.0f, 1.0f, packedLight, packedOverlay, ModelData.EMPTY, null);
		stack.popPose();
	}
}
