/*
 * After the creative inventory screen finishes drawing, this mixin draws section banners on top,
 * but only while the glyphs tab from ModCreativeTabs is selected. It hands the graphics context
 * and the screen to SectionBannerRenderer.
 */
package com.calritix.betterutils.mixin.creative_tab_sections;

import com.calritix.betterutils.ModCreativeTabs;
import com.calritix.betterutils.client.sections.SectionBannerRenderer;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.CreativeModeInventoryScreen;
import net.minecraft.world.item.CreativeModeTab;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(CreativeModeInventoryScreen.class)
public class CreativeModeInventoryScreenMixin {
    @Shadow(remap = false)
    private static CreativeModeTab selectedTab;

    /**
     * Injecting at TAIL runs after the vanilla render body, so the banners are drawn over the item
     * grid rather than being painted over by it.
     */
    @Inject(method = "render", at = @At("TAIL"), remap = false)
    private void betterutils$renderGlyphSections(
            GuiGraphics guiGraphics,
            int mouseX,
            int mouseY,
            float partialTick,
            CallbackInfo ci
    ) {
        // selectedTab is a static field, so this check reads the one tab shared by every screen
        // instance. It is an identity comparison with the glyphs tab.
        if (selectedTab == ModCreativeTabs.GLYPHS.get()) {
            // Casting through Object lets the mixin class refer to the screen instance it is
            // merged into.
            CreativeModeInventoryScreen screen = (CreativeModeInventoryScreen)(Object)this;
            SectionBannerRenderer.render(guiGraphics, screen);
        }
    }
}
