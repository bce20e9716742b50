// Stand-in for Create's ItemDescription.
package com.simibubi.create.foundation.item;

import java.util.*;

import net.createmod.catnip.lang.FontHelper.Palette;
import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.locale.Language;
import net.minecraft.network.chat.Component;

// Tooltip text from lang keys <prefix>.summary and pairs <prefix>.conditionN/.behaviourN. Without
// Shift only a hint shows; with Shift: the hint, summaries, a blank line, then each condition
// (grey) with its behaviour below it (indented).
public record ItemDescription(List<Component> lines, List<Component> linesOnShift) {
    public List<Component> getCurrentLines() { return Screen.hasShiftDown() ? linesOnShift : lines; }

    public static boolean canFillBuilder(String translationKey) { return Language.getInstance().has(translationKey); }

    public static void fillBuilder(Builder builder, String keyPrefix) {
        Language lang = Language.getInstance();
        if (lang.has(keyPrefix + ".summary"))
            builder.summary.add(lang.getOrDefault(keyPrefix + ".summary"));
        for (int i = 1; lang.has(keyPrefix + ".condition" + i); i++)
            builder.actions.add(List.of(lang.getOrDefault(keyPrefix + ".condition" + i), lang.getOrDefault(keyPrefix + ".behaviour" + i)));
    }

    public static class Builder {
        private final Palette palette;
        private final List<String> summary = new ArrayList<>();
        private final List<List<String>> actions = new ArrayList<>();

        public Builder(Palette palette) { this.palette = palette; }

        public ItemDescription build() {
            List<Component> shift = new ArrayList<>();
            shift.add(Component.translatable("create.tooltip.holdForDescription", "Shift").withStyle(ChatFormatting.DARK_GRAY));
            // Each summary stays one unwrapped line with one style here; Create's builder wraps
            // long text and highlights the parts marked with underscores.
            summary.forEach(s -> shift.add(Component.literal(s).withStyle(palette.primary())));
            if (!actions.isEmpty())
                shift.add(Component.empty());
            for (List<String> a : actions) {
                shift.add(Component.literal(a.get(0)).withStyle(ChatFormatting.GRAY));
                shift.add(Component.literal(" " + a.get(1)).withStyle(palette.highlight()));
            }
            return new ItemDescription(List.of(shift.get(0)), List.copyOf(shift));
        }
    }
}
