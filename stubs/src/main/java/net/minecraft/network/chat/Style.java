// Stand-in for Minecraft's Style: colour and the formats the renderers read; unset is null.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;
import net.minecraft.resources.ResourceLocation;

public record Style(TextColor color, Boolean bold, Boolean italic, Boolean obfuscated) {
    public static final ResourceLocation DEFAULT_FONT = ResourceLocation.withDefaultNamespace("default");
    public static final Style EMPTY = new Style(null, null, null, null);

    public TextColor getColor() { return color; }
    public boolean isItalic() { return italic == Boolean.TRUE; }
    public boolean isObfuscated() { return obfuscated == Boolean.TRUE; }
    public Style withColor(int rgb) { return new Style(new TextColor(rgb & 0xFFFFFF), bold, italic, obfuscated); }

    /** Underline and strikethrough are not kept, as nothing here draws them. */
    public Style applyFormat(ChatFormatting f) {
        return switch (f) {
            case RESET -> EMPTY;
            case BOLD -> new Style(color, true, italic, obfuscated);
            case ITALIC -> new Style(color, bold, true, obfuscated);
            case OBFUSCATED -> new Style(color, bold, italic, true);
            default -> f.isColor() ? withColor(f.getColor()) : this;
        };
    }

    /** Fields unset here are taken from the parent. */
    public Style applyTo(Style p) {
        return new Style(color != null ? color : p.color, bold != null ? bold : p.bold, italic != null ? italic : p.italic,
                obfuscated != null ? obfuscated : p.obfuscated);
    }
}
