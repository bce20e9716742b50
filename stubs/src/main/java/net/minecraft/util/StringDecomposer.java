// Stand-in for Minecraft's StringDecomposer: walks a string's code points, applying section-sign codes.
package net.minecraft.util;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Style;

public final class StringDecomposer {
    /** A section sign and code change the style of what follows; reset goes back to the given style. */
    public static boolean iterateFormatted(String text, Style style, FormattedCharSink sink) {
        Style current = style;
        for (int i = 0; i < text.length(); ) {
            if (text.charAt(i) == ChatFormatting.PREFIX_CODE) {
                ChatFormatting f = i + 1 < text.length() ? ChatFormatting.getByCode(text.charAt(i + 1)) : null;
                // Minecraft uses applyLegacyFormat here, where a colour code also clears bold and
                // italic.
                if (f != null) current = f == ChatFormatting.RESET ? style : current.applyFormat(f);
                i += 2;
                continue;
            }
            int cp = text.codePointAt(i);
            if (!sink.accept(i, current, cp)) return false;
            i += Character.charCount(cp);
        }
        return true;
    }
}
