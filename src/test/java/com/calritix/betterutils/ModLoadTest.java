/*
 * Boots the mod through TestWorld and counts what it registered under its own namespace in each
 * registry and through the client events. It then applies every mixin and fails with all their
 * errors joined.
 */
package com.calritix.betterutils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.neoforged.fml.loading.MixinAgent;
import net.neoforged.fml.loading.StandInLoader;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterGuiLayersEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import net.createmod.ponder.foundation.PonderIndex;

import org.junit.jupiter.api.Test;

/** The mod loads on the stand-in with every registration in place and every mixin applied. */
class ModLoadTest {
    /**
     * Counts only ids in the mod's own namespace, so entries from vanilla or other mods don't
     * change the totals.
     */
    private static long countIds(Registry<?> registry) {
        return registry.keySet().stream().filter(id -> id.getNamespace().equals(BetterUtils.MODID)).count();
    }

    @Test
    void modLoadsWithEveryRegistrationAndMixin() {
        // The constructor loads the mod, and the world itself is not used.
        new TestWorld();
        assertEquals(10, countIds(BuiltInRegistries.BLOCK));
        assertEquals(90, countIds(BuiltInRegistries.ITEM));
        // 78 of the 90 items are glyphs.
        assertEquals(78, ModGlyphItems.GLYPHS.size());
        assertEquals(7, countIds(BuiltInRegistries.BLOCK_ENTITY_TYPE));
        assertEquals(2, countIds(BuiltInRegistries.MENU));
        assertEquals(2, countIds(BuiltInRegistries.CREATIVE_MODE_TAB));
        assertEquals(14, countIds(BuiltInRegistries.DATA_COMPONENT_TYPE));
        assertEquals(4, PayloadRegistrar.registered().keySet().stream()
                .filter(id -> id.getNamespace().equals(BetterUtils.MODID)).count());
        // The screen, renderer and GUI layer counts are taken from the posted events as a whole,
        // not filtered by namespace.
        assertEquals(2, StandInLoader.posted(RegisterMenuScreensEvent.class).getScreens().size());
        assertEquals(6, StandInLoader.posted(EntityRenderersEvent.RegisterRenderers.class)
                .getBlockEntityRenderers().size());
        assertEquals(1, StandInLoader.posted(RegisterGuiLayersEvent.class).getLayers().size());
        assertEquals(6, PonderIndex.registerAll().size());
        MixinAgent.applyAll();
        // The error message is only built when the check fails.
        assertTrue(MixinAgent.errors().isEmpty(), () -> String.join("\n", MixinAgent.errors()));
    }
}
