// Stand-in for Minecraft's Font: widths from the font set's fixed
// per-character advances. Implements Create's FontAccessor, which Create mixes into the game's Font.
package net.minecraft.client.gui;

import com.simibubi.create.foundation.mixin.accessor.FontAccessor;

import java.util.function.Function;

import net.minecraft.client.gui.font.FontSet;
import net.minecraft.network.chat.Style;
import net.minecraft.resources.ResourceLocation;

public class Font implements FontAccessor {
    public final int lineHeight = 9;
    private final Function<ResourceLocation, FontSet> fonts;

    public Font(Function<ResourceLocation, FontSet> fonts) { this.fonts = fonts; }

    @Override public Function<ResourceLocation, FontSet> create$getFonts() { return fonts; }

    /**
     * Counts § codes as glyphs, unlike the game's width, which skips formatting codes.
     */
    public int width(String text) {
        FontSet set = fonts.apply(Style.DEFAULT_FONT);
        return text.codePoints().map(cp -> (int) set.getGlyphInfo(cp, false).getAdvance()).sum();
    }

    public enum DisplayMode { NORMAL }
}
