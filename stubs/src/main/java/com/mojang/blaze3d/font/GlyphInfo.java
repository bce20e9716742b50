// Stand-in for Mojang's GlyphInfo: a glyph's advance.
package com.mojang.blaze3d.font;

public interface GlyphInfo {
    float getAdvance();

    default float getAdvance(boolean bold) { return getAdvance() + (bold ? 1 : 0); }
}
