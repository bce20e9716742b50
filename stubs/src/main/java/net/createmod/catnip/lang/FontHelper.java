// Stand-in for Catnip's FontHelper: the tooltip palette only.
package net.createmod.catnip.lang;

import net.minecraft.network.chat.Style;

public final class FontHelper {
    public record Palette(Style primary, Style highlight) {
        public static final Palette STANDARD_CREATE =
                new Palette(Style.EMPTY.withColor(0xC9974C), Style.EMPTY.withColor(0xF1DD79));
    }
}
