/*
 * On the client mod event bus, registers standalone models for three base glyph models and for
 * each glyph item. After baking, it points each glyph item's inventory model at its baked glyph
 * model. Both handlers derive the glyph location through glyphModel, so the location registered is
 * the same one looked up later.
 */
package com.calritix.betterutils.client;

import com.calritix.betterutils.BetterUtils;
import com.calritix.betterutils.ModGlyphItems;

import java.util.Map;

import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ModelEvent;

@EventBusSubscriber(modid = BetterUtils.MODID, bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class ModGlyphClientModels {
    /**
     * These are only registered as standalone models here; nothing in this class maps them to any
     * item.
     */
    private static final Map<String, ResourceLocation> BASE_MODELS = Map.of(
            "brass", BetterUtils.id("item/glyph/base_brass"),
            "zinc", BetterUtils.id("item/glyph/base_zinc"),
            "andesite", BetterUtils.id("item/glyph/base_andesite")
    );

    private ModGlyphClientModels() {
    }

    @SubscribeEvent
    public static void registerAdditional(ModelEvent.RegisterAdditional event) {
        BASE_MODELS.values().forEach(model -> event.register(ModelResourceLocation.standalone(model)));
        ModGlyphItems.GLYPHS.values().forEach(item -> event.register(ModelResourceLocation.standalone(glyphModel(item.getId()))));
    }

    @SubscribeEvent
    public static void remapGlyphItemModels(ModelEvent.ModifyBakingResult event) {
        Map<ModelResourceLocation, BakedModel> models = event.getModels();
        ModGlyphItems.GLYPHS.values().forEach(item -> {
            ModelResourceLocation itemModel = ModelResourceLocation.inventory(item.getId());
            ModelResourceLocation glyphModel = ModelResourceLocation.standalone(glyphModel(item.getId()));
            // If the glyph model is missing from the baked map, get returns null and the item
            // keeps its existing inventory model.
            BakedModel baked = models.get(glyphModel);
            if (baked != null) {
                models.put(itemModel, baked);
            }
        });
    }

    private static ResourceLocation glyphModel(ResourceLocation itemId) {
        // Keeps the item's namespace and prefixes the path, e.g. an id ns:foo maps to
        // ns:item/glyph/foo.
        return ResourceLocation.fromNamespaceAndPath(itemId.getNamespace(), "item/glyph/" + itemId.getPath());
    }
}
