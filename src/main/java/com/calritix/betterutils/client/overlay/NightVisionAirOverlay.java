package com.calritix.betterutils.client.overlay;

import com.calritix.betterutils.ModItems;
import com.simibubi.create.content.equipment.armor.BacktankUtil;

import java.util.List;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.LayeredDraw;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

/**
 * Shows, above the air bubbles, the backtank that feeds a worn night-vision helmet and how long its
 * air lasts.
 */
@OnlyIn(Dist.CLIENT)
public final class NightVisionAirOverlay implements LayeredDraw.Layer {
    public static final NightVisionAirOverlay INSTANCE = new NightVisionAirOverlay();

    /** BetterUtils.onPlayerTick takes 1 air every 40 ticks. */
    private static final int SECONDS_PER_AIR = 2;

    private NightVisionAirOverlay() {
    }

    @Override
    public void render(GuiGraphics graphics, DeltaTracker deltaTracker) {
        Minecraft mc = Minecraft.getInstance();
        Player player = mc.player;
        if (player == null || mc.options.hideGui)
            return;
        if (!ModItems.isAnyNightVisionGoggle(player.getItemBySlot(EquipmentSlot.HEAD)))
            return;

        // Only tanks that still hold air are listed, so an empty list means there is nothing to
        // show.
        List<ItemStack> backtanks = BacktankUtil.getAllWithAir(player);
        if (backtanks.isEmpty())
            return;

        // The tanks are drained one after another, so the time left covers the air of all of them.
        int air = 0;
        for (ItemStack backtank : backtanks)
            air += BacktankUtil.getAir(backtank);
        // For example, 900 air gives 1800 seconds, shown as "30:00".
        int seconds = air * SECONDS_PER_AIR;
        String time = String.format("%d:%02d", seconds / 60, seconds % 60);

        // Right of the hotbar's centre, one row above where the air bubbles are drawn.
        int x = graphics.guiWidth() / 2 + 10;
        // On a GUI 240 high, y = 240 - 49 - 18 = 173.
        int y = graphics.guiHeight() - 49 - 18;
        // Only the first tank is drawn as the icon. The time still counts all of them.
        graphics.renderItem(backtanks.get(0), x, y);
        // White text with a shadow, 18 px right of the 16 px icon and 4 px down to centre it on
        // the icon.
        graphics.drawString(mc.font, time, x + 18, y + 4, 0xFFFFFF, true);
    }
}
