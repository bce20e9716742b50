/*
 * Client-only registration, subscribed to the mod event bus. Setup work queued onto the main
 * thread initialises partial models, render layers, tooltips, the Ponder plugin and Flywheel
 * visualizers. Separate handlers register an extra model, a HUD layer, a reload listener that
 * clears cached partial buffers, menu screens and block entity renderers. Several block entities
 * get both a visual and a renderer, and each visualizer's skipVanillaRender predicate decides
 * whether the renderer still runs.
 */
package com.calritix.betterutils.client;

import com.calritix.betterutils.BetterUtils;
import com.calritix.betterutils.ModBlockEntityTypes;
import com.calritix.betterutils.ModBlocks;
import com.calritix.betterutils.ModMenuTypes;
import com.calritix.betterutils.client.overlay.NightVisionAirOverlay;
import com.calritix.betterutils.client.render.ContraptionControlsRenderer;
import com.calritix.betterutils.client.render.DoubleSidedDisplayBoardRenderer;
import com.calritix.betterutils.client.render.InvertedPackagerRenderer;
import com.calritix.betterutils.client.render.InvertedPackagerVisual;
import com.calritix.betterutils.client.render.InvertedRepackagerRenderer;
import com.calritix.betterutils.client.render.InvertedRepackagerVisual;
import com.calritix.betterutils.client.render.MegaLightRenderer;
import com.calritix.betterutils.client.screen.ContraptionControlsScreen;
import com.calritix.betterutils.client.screen.NametagEditorScreen;
import com.calritix.betterutils.ponder.BetterUtilsPonderPlugin;
import com.simibubi.create.AllPartialModels;
import com.simibubi.create.content.kinetics.base.SingleAxisRotatingVisual;
import com.simibubi.create.content.kinetics.transmission.SplitShaftRenderer;
import com.simibubi.create.content.kinetics.transmission.SplitShaftVisual;

import dev.engine_room.flywheel.api.visualization.VisualizationManager;
import dev.engine_room.flywheel.lib.visualization.SimpleBlockEntityVisualizer;

import net.createmod.catnip.render.CachedBuffers;
import net.createmod.catnip.render.SuperByteBufferCache;
import net.createmod.ponder.foundation.PonderIndex;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.server.packs.resources.ResourceManagerReloadListener;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.ModelEvent;
import net.neoforged.neoforge.client.event.RegisterClientReloadListenersEvent;
import net.neoforged.neoforge.client.event.RegisterGuiLayersEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.client.gui.VanillaGuiLayers;

@EventBusSubscriber(modid = BetterUtils.MODID, bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class BetterUtilsClient {
    private BetterUtilsClient() {
    }

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        // enqueueWork runs these calls on the main thread after the parallel setup phase, rather
        // than on the event's worker thread.
        event.enqueueWork(() -> {
            ModPartialModels.init();
            // cutoutMipped discards fully transparent texels, so these block models can have
            // see-through gaps.
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.INVERTED_PACKAGER.get(), RenderType.cutoutMipped());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.INVERTED_REPACKAGER.get(), RenderType.cutoutMipped());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.INVERTED_CLUTCH.get(), RenderType.cutoutMipped());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.DOUBLE_SIDED_DISPLAY_BOARD.get(), RenderType.cutoutMipped());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.CONTRAPTION_CONTROLS.get(), RenderType.cutoutMipped());
            DivingNightVisionTooltips.register();
            PonderIndex.addPlugin(new BetterUtilsPonderPlugin());

            // skipVanillaRender(be -> false) keeps the block entity renderer registered in
            // registerRenderers running alongside this visual.
            SimpleBlockEntityVisualizer.builder(ModBlockEntityTypes.INVERTED_PACKAGER.get())
                    .factory((ctx, blockEntity, partialTick) ->
                            new InvertedPackagerVisual(ctx, blockEntity, partialTick))
                    .skipVanillaRender(be -> false)
                    .apply();
            SimpleBlockEntityVisualizer.builder(ModBlockEntityTypes.INVERTED_REPACKAGER.get())
                    .factory((ctx, blockEntity, partialTick) ->
                            new InvertedRepackagerVisual(ctx, blockEntity, partialTick))
                    .skipVanillaRender(be -> false)
                    .apply();
            // The clutch reuses Create's split shaft visual. The vanilla renderer is skipped only
            // when the level supports Flywheel visualization, so otherwise SplitShaftRenderer
            // draws it instead.
            SimpleBlockEntityVisualizer.builder(ModBlockEntityTypes.INVERTED_CLUTCH.get())
                    .factory((ctx, blockEntity, partialTick) ->
                            new SplitShaftVisual(ctx, blockEntity, partialTick))
                    .skipVanillaRender(be -> VisualizationManager.supportsVisualization(be.getLevel()))
                    .apply();
            // The display board's rotating part uses Create's shaftless cogwheel partial, and its
            // own renderer still runs as well.
            SimpleBlockEntityVisualizer.builder(ModBlockEntityTypes.DOUBLE_SIDED_DISPLAY_BOARD.get())
                    .factory(SingleAxisRotatingVisual.of(AllPartialModels.SHAFTLESS_COGWHEEL))
                    .skipVanillaRender(be -> false)
                    .apply();
        });
    }

    @SubscribeEvent
    public static void registerAdditionalModels(ModelEvent.RegisterAdditional event) {
        // Registering the rod model as an additional model gets it loaded and baked even when no
        // block state uses it, so MegaLightRenderer can fetch it.
        event.register(MegaLightRenderer.ROD_MODEL);
    }

    @SubscribeEvent
    public static void registerGuiOverlays(RegisterGuiLayersEvent event) {
        // Inserts the night vision overlay directly above the vanilla air bubble layer, so it
        // draws over it.
        event.registerAbove(
                VanillaGuiLayers.AIR_LEVEL,
                BetterUtils.id("night_vision_air"),
                NightVisionAirOverlay.INSTANCE
        );
    }

    @SubscribeEvent
    public static void registerReloadListeners(RegisterClientReloadListenersEvent event) {
        // After each client resource reload, cached partial model buffers are dropped, so they are
        // rebuilt from the newly baked models instead of reusing old geometry.
        event.registerReloadListener((ResourceManagerReloadListener) manager ->
                SuperByteBufferCache.getInstance().invalidate(CachedBuffers.PARTIAL));
    }

    @SubscribeEvent
    public static void registerScreens(RegisterMenuScreensEvent event) {
        event.register(ModMenuTypes.NAMETAG_EDITOR.get(), (menu, inventory, title) ->
                new NametagEditorScreen(menu, inventory, title));
        event.register(ModMenuTypes.CONTRAPTION_CONTROLS.get(), (menu, inventory, title) ->
                new ContraptionControlsScreen(menu, inventory, title));
    }

    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // The packager, repackager, clutch and display board renderers coexist with the
        // visualizers set up in onClientSetup. The mega light and contraption controls use a
        // renderer only.
        event.registerBlockEntityRenderer(
                ModBlockEntityTypes.MEGA_LIGHT.get(),
                MegaLightRenderer::new
        );
        event.registerBlockEntityRenderer(
                ModBlockEntityTypes.INVERTED_PACKAGER.get(),
                InvertedPackagerRenderer::new
        );
        event.registerBlockEntityRenderer(
                ModBlockEntityTypes.INVERTED_REPACKAGER.get(),
                InvertedRepackagerRenderer::new
        );
        event.registerBlockEntityRenderer(
                ModBlockEntityTypes.INVERTED_CLUTCH.get(),
                SplitShaftRenderer::new
        );
        event.registerBlockEntityRenderer(
                ModBlockEntityTypes.DOUBLE_SIDED_DISPLAY_BOARD.get(),
                DoubleSidedDisplayBoardRenderer::new
        );
        event.registerBlockEntityRenderer(
                ModBlockEntityTypes.CONTRAPTION_CONTROLS.get(),
                ContraptionControlsRenderer::new
        );
    }
}
