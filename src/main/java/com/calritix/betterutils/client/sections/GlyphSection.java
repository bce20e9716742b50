package com.calritix.betterutils.client.sections;

import net.minecraft.network.chat.Component;

/**
 * A visual group within the creative mode tab panel, named by tier
 * (Brass / Zinc / Andesite).  Each carries the text and background colours
 * used for its header banner in the creative tab.
 */
public record GlyphSection(String id, Component title, int textColor, int bgColor) {
}
