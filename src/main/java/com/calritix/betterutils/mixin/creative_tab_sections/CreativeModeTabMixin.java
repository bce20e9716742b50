/*
 * Replaces how the glyphs creative tab fills its contents. Before vanilla buildContents runs, it
 * resets GlyphSectionHandler's current row and takes the display and search item sets from
 * GlyphSectionHandler.collectSectionedItems. It writes those sets into the tab's shadowed fields
 * and cancels the vanilla method. Every other tab returns at once and builds normally.
 */
package com.calritix.betterutils.mixin.creative_tab_sections;

import com.calritix.betterutils.ModCreativeTabs;
import com.calritix.betterutils.client.sections.GlyphSectionHandler;

import java.util.Collection;
import java.util.Set;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(CreativeModeTab.class)
public class CreativeModeTabMixin {
    @Shadow(remap = false)
    private Collection<ItemStack> displayItems;

    @Shadow(remap = false)
    private Set<ItemStack> displayItemsSearchTab;

    @Inject(method = "buildContents", at = @At("HEAD"), cancellable = true, remap = false)
    private void betterutils$buildGlyphContents(CreativeModeTab.ItemDisplayParameters parameters, CallbackInfo ci) {
        // Comparing this, cast to Object, with the glyphs tab limits the override to that single
        // tab.
        if ((Object)this != ModCreativeTabs.GLYPHS.get()) return;

        // Row 0 is the same value ItemPickerMenuMixin would store for a grid scrolled to the top.
        GlyphSectionHandler.currentRow = 0;
        GlyphSectionHandler.DisplayItems items = GlyphSectionHandler.collectSectionedItems();
        this.displayItems = items.displayItems();
        this.displayItemsSearchTab = items.searchItems();
        // Cancelling at HEAD skips the whole vanilla body, so the two collections assigned above
        // are kept as they are.
        ci.cancel();
    }
}
