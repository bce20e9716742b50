// Stand-in for the lang builder Create's CreateLang hands out: builds a component and writes it into a tooltip list.
package com.simibubi.create.foundation.utility;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.*;

public class LangBuilder {
    private final MutableComponent component = Component.empty();

    public LangBuilder add(Component other) {
        component.append(other);
        return this;
    }

    public LangBuilder text(String literal) { return add(Component.literal(literal)); }

    public LangBuilder space() { return text(" "); }

    public LangBuilder translate(String key, Object... args) { return add(Component.translatable("create." + key, args)); }

    public LangBuilder style(ChatFormatting format) {
        component.withStyle(format);
        return this;
    }

    public MutableComponent component() { return component; }

    public void forGoggles(List<? super MutableComponent> tooltip) { forGoggles(tooltip, 0); }

    // Goggle lines are indented four spaces, plus one per level.
    public void forGoggles(List<? super MutableComponent> tooltip, int indents) {
        tooltip.add(Component.literal(" ".repeat(4 + indents)).append(component));
    }
}
