// Stand-in for Minecraft's FontSet: one font with a fixed advance per
// character (pixels including the gap), so text widths are predictable without font files.
package net.minecraft.client.gui.font;

import com.mojang.blaze3d.font.GlyphInfo;

import net.minecraft.client.gui.font.glyphs.*;

public class FontSet {
    public static final FontSet DEFAULT = new FontSet();
    private final BakedGlyph white = new BakedGlyph(-1, 0);

    static int advance(int cp) {
        if (cp == ' ') return 4;
        if ("!',.:;i|".indexOf(cp) >= 0) return 2;
        if ("`l".indexOf(cp) >= 0) return 3;
        if ("It[]".indexOf(cp) >= 0) return 4;
        if ("\"()*<>fk{}".indexOf(cp) >= 0) return 5;
        return cp == '@' || cp == '~' ? 7 : 6;
    }

    public GlyphInfo getGlyphInfo(int codepoint, boolean filterFishyGlyphs) {
        int advance = advance(codepoint);
        return () -> advance;
    }

    public BakedGlyph getGlyph(int codepoint) {
        return codepoint == ' ' ? new EmptyGlyph() : new BakedGlyph(codepoint, advance(codepoint));
    }

    // Obfuscated text: a stand-in glyph of the same width.
    public BakedGlyph getRandomGlyph(GlyphInfo info) { return new BakedGlyph('?', info.getAdvance()); }

    public BakedGlyph whiteGlyph() { return white; }
}
