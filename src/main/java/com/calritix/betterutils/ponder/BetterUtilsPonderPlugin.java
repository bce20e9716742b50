/*
 * Registers Ponder tutorial scenes for five of the mod's blocks. Each block's registry key selects
 * the component, and each storyboard wraps Ponder's plain scene builder in Create's
 * CreateSceneBuilder before handing it to a BetterUtilsPonderScenes method. The double-sided
 * display board gets two scenes.
 */
package com.calritix.betterutils.ponder;

import com.calritix.betterutils.BetterUtils;
import com.calritix.betterutils.ModBlocks;
import com.simibubi.create.foundation.ponder.CreateSceneBuilder;

import net.createmod.ponder.api.registration.PonderPlugin;
import net.createmod.ponder.api.registration.PonderSceneRegistrationHelper;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class BetterUtilsPonderPlugin implements PonderPlugin {

	/**
	 * Every storyboard here loads this same schematic, so the scene methods build on one shared
	 * base layout.
	 */
	private static final String SHARED_SCENE = "shared/base";

	/**
	 * Ties this plugin's scenes to the mod's namespace.
	 */
	public String getModId() {
		return BetterUtils.MODID;
	}

	/**
	 * The ModBlocks entries are resolved with get() here, so this must run after block
	 * registration.
	 */
	public void registerScenes(PonderSceneRegistrationHelper<ResourceLocation> helper) {
		helper.forComponents(BuiltInRegistries.BLOCK.getKey(ModBlocks.MEGA_LIGHT.get()))
				.addStoryBoard(SHARED_SCENE, (sceneBuilder, sceneBuildingUtil) ->
						BetterUtilsPonderScenes.megaLight(new CreateSceneBuilder(sceneBuilder), sceneBuildingUtil));
		// The chained addStoryBoard calls attach two scenes to one component, kept in this order.
		helper.forComponents(BuiltInRegistries.BLOCK.getKey(ModBlocks.DOUBLE_SIDED_DISPLAY_BOARD.get()))
				.addStoryBoard(SHARED_SCENE, (sceneBuilder, sceneBuildingUtil) ->
						BetterUtilsPonderScenes.doubleSidedDisplayBoard(new CreateSceneBuilder(sceneBuilder), sceneBuildingUtil))
				.addStoryBoard(SHARED_SCENE, (sceneBuilder, sceneBuildingUtil) ->
						BetterUtilsPonderScenes.doubleSidedDisplayLink(new CreateSceneBuilder(sceneBuilder), sceneBuildingUtil));
		helper.forComponents(BuiltInRegistries.BLOCK.getKey(ModBlocks.INVERTED_PACKAGER.get()))
				.addStoryBoard(SHARED_SCENE, (sceneBuilder, sceneBuildingUtil) ->
						BetterUtilsPonderScenes.invertedPackager(new CreateSceneBuilder(sceneBuilder), sceneBuildingUtil));
		helper.forComponents(BuiltInRegistries.BLOCK.getKey(ModBlocks.INVERTED_REPACKAGER.get()))
				.addStoryBoard(SHARED_SCENE, (sceneBuilder, sceneBuildingUtil) ->
						BetterUtilsPonderScenes.invertedRepackager(new CreateSceneBuilder(sceneBuilder), sceneBuildingUtil));
		helper.forComponents(BuiltInRegistries.BLOCK.getKey(ModBlocks.INVERTED_CLUTCH.get()))
				.addStoryBoard(SHARED_SCENE, (sceneBuilder, sceneBuildingUtil) ->
						BetterUtilsPonderScenes.invertedClutch(new CreateSceneBuilder(sceneBuilder), sceneBuildingUtil));
	}
}
