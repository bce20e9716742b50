/*
 * Adds combined tooltips to the night-vision diving helmet items. register() pairs each item with
 * its base Create diving helmet and installs one CombinedModifier per item in Create's tooltip
 * modifier registry. The modifier builds an ItemDescription from the base helmet's tooltip keys,
 * when they exist, followed by the night-vision keys, and splices its lines into the tooltip under
 * the item name. The description is rebuilt whenever the selected game language changes. While
 * shift is held, a blank line goes before the night-vision condition line to separate the two
 * sections.
 */
package com.calritix.betterutils.client;

import com.calritix.betterutils.ModItems;
import com.simibubi.create.AllItems;
import com.simibubi.create.foundation.item.ItemDescription;
import com.simibubi.create.foundation.item.TooltipModifier;

import java.util.ArrayList;
import java.util.List;

import net.createmod.catnip.lang.FontHelper;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;

@OnlyIn(Dist.CLIENT)
public final class DivingNightVisionTooltips {
    private static final FontHelper.Palette PALETTE = FontHelper.Palette.STANDARD_CREATE;
    private static final String NIGHT_VISION_TOOLTIP_KEY = "item.betterutils.night_vision_goggles.tooltip";

    private DivingNightVisionTooltips() {
    }

    public static void register() {
        register(ModItems.COPPER_DIVING_HELMET_NV.get(), AllItems.COPPER_DIVING_HELMET.get());
        register(ModItems.NETHERITE_DIVING_HELMET_NV.get(), AllItems.NETHERITE_DIVING_HELMET.get());
    }

    private static void register(Item item, Item referredHelmet) {
        // Each item gets its own modifier instance, so the cached language and description are
        // kept per item.
        TooltipModifier.REGISTRY.register(item, new CombinedModifier(referredHelmet, PALETTE));
    }

    private static ItemDescription buildDescription(Item referredHelmet, FontHelper.Palette palette) {
        ItemDescription.Builder builder = new ItemDescription.Builder(palette);
        String helmetKey = referredHelmet.getDescriptionId() + ".tooltip";

        // The base helmet's text is added only when canFillBuilder accepts its summary key;
        // otherwise the description holds just the night-vision text.
        if (ItemDescription.canFillBuilder(helmetKey + ".summary")) {
            ItemDescription.fillBuilder(builder, helmetKey);
        }

        ItemDescription.fillBuilder(builder, NIGHT_VISION_TOOLTIP_KEY);
        return builder.build();
    }

    private static List<Component> getTooltipLines(ItemDescription description) {
        // Copied so that inserting the blank line never changes the list the description holds.
        List<Component> lines = new ArrayList<>(description.getCurrentLines());
        if (Screen.hasShiftDown()) {
            insertEmptyLineBeforeNightVision(lines);
        }
        return lines;
    }

    private static void insertEmptyLineBeforeNightVision(List<Component> lines) {
        // Lines are matched by their rendered text, so a line matches only if it reads exactly
        // like the translated condition1 entry.
        String marker = Component.translatable(NIGHT_VISION_TOOLTIP_KEY + ".condition1").getString();
        for (int i = 0; i < lines.size(); i++) {
            if (marker.equals(lines.get(i).getString())) {
                // Only the first matching line gets a blank line above it; if nothing matches, the
                // list is left unchanged.
                lines.add(i, CommonComponents.EMPTY);
                return;
            }
        }
    }

    private static final class CombinedModifier implements TooltipModifier {
        private final Item referredHelmet;
        private final FontHelper.Palette palette;
        private String cachedLanguage;
        private ItemDescription description;

        private CombinedModifier(Item referredHelmet, FontHelper.Palette palette) {
            this.referredHelmet = referredHelmet;
            this.palette = palette;
        }

        @Override
        public void modify(ItemTooltipEvent context) {
            // cachedLanguage starts null, so the first tooltip always builds the description, and
            // every later language switch rebuilds it.
            if (checkLocale()) {
                description = buildDescription(referredHelmet, palette);
            }

            if (description == null) {
                return;
            }

            // Index 1 puts the lines right under the item name, so the tooltip must already hold
            // at least that one line.
            context.getToolTip().addAll(1, getTooltipLines(description));
        }

        private boolean checkLocale() {
            String currentLanguage = Minecraft.getInstance().getLanguageManager().getSelected();
            if (!currentLanguage.equals(cachedLanguage)) {
                cachedLanguage = currentLanguage;
                return true;
            }

            return false;
        }
    }
}
