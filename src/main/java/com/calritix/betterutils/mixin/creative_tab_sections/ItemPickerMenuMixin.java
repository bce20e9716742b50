/*
 * Keeps GlyphSectionHandler.currentRow in step with scrolling in the creative item grid. Before
 * each scrollTo call, the menu's own getRowIndexForScroll turns the scroll fraction into a row
 * index, and that index is stored.
 */
package com.calritix.betterutils.mixin.creative_tab_sections;

import com.calritix.betterutils.client.sections.GlyphSectionHandler;

import net.minecraft.client.gui.screens.inventory.CreativeModeInventoryScreen;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(CreativeModeInventoryScreen.ItemPickerMenu.class)
public abstract class ItemPickerMenuMixin {
    @Shadow(remap = false)
    protected abstract int getRowIndexForScroll(float scroll);

    @Inject(method = "scrollTo", at = @At("HEAD"), remap = false)
    private void betterutils$scrollTo(float scrollOffs, CallbackInfo ci) {
        // No tab check is made here, so the row is recorded while scrolling any tab, not only the
        // glyphs tab.
        GlyphSectionHandler.currentRow = this.getRowIndexForScroll(scrollOffs);
    }
}
