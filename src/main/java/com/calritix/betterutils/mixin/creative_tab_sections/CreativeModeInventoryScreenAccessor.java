/*
 * Exposes the creative inventory screen's private selected tab and scroll offset through Mixin
 * accessors, so other code can read them without reflection.
 */
package com.calritix.betterutils.mixin.creative_tab_sections;

import net.minecraft.client.gui.screens.inventory.CreativeModeInventoryScreen;
import net.minecraft.world.item.CreativeModeTab;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(CreativeModeInventoryScreen.class)
public interface CreativeModeInventoryScreenAccessor {
    @Accessor("selectedTab")
    CreativeModeTab getSelectedTab();

    @Accessor("scrollOffs")
    float getScrollOffs();
}
